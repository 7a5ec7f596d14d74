/*
 * Maps this app's layout resources to their generated binding classes for the data binding
 * runtime. getDataBinder takes a layout id and that layout's inflated root view, checks the root's
 * tag against the tag expected for that layout, and constructs the matching binding. getLayoutId
 * runs the other way, from a tag string to a layout id. convertBrIdToString turns a BR property
 * index into its name using a table kept in the same order as the BR constants. Tags and layout
 * ids must agree between the two switches, so a layout added to one needs the matching entry in
 * the other.
 */
package android.databinding;

import android.view.View;

import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.ActivityCustomerDetailsBinding;
import com.zalnoto.icaptain.databinding.ActivityItemsBinding;
import com.zalnoto.icaptain.databinding.ActivityMainBinding;
import com.zalnoto.icaptain.databinding.ActivityNetworkErrorBinding;
import com.zalnoto.icaptain.databinding.ActivityOrderBinding;
import com.zalnoto.icaptain.databinding.ActivitySplashScreenBinding;
import com.zalnoto.icaptain.databinding.ActivityTablesBinding;
import com.zalnoto.icaptain.databinding.DialogItemBinding;
import com.zalnoto.icaptain.databinding.FragmentTablesBinding;
import com.zalnoto.icaptain.databinding.InvoiceDetailsRowBindingImpl;
import com.zalnoto.icaptain.databinding.InvoiceDetailsRowBindingSw600dpImpl;
import com.zalnoto.icaptain.databinding.ItemsOrderRowBinding;
import com.zalnoto.icaptain.databinding.LoginActivityLayoutBinding;
import com.zalnoto.icaptain.databinding.MapDialogBinding;
import com.zalnoto.icaptain.databinding.SpinnerRowBinding;
import com.zalnoto.icaptain.databinding.TableRowBinding;

class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    /**
     * Picks the case by layout id, then checks the root view's tag before building anything, so a
     * view inflated from a different layout is rejected rather than bound to the wrong class. Each
     * successful case returns a new binding built from the given component and view. A layout id
     * that matches no case in any of the three nested switches returns null rather than throwing.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int i = layoutId;
        Object tag;
        // The cases are split across nested switches reached through each default branch, but the
        // result is the same as one flat switch on the id: each id is tested until one case
        // matches.
        switch (i) {
            case R.layout.activity_customer_details:
                // Every case follows the same rule: a null tag throws RuntimeException, a tag
                // equal to the expected "layout/<name>_0" string builds the binding, and any other
                // tag throws IllegalArgumentException that includes the received tag. For example,
                // an activity_items view tagged with activity_main's string fails here instead of
                // producing an ActivityMainBinding.
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_customer_details_0".equals(tag)) {
                    return new ActivityCustomerDetailsBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
                }
            case R.layout.activity_items:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_items_0".equals(tag)) {
                    return new ActivityItemsBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_items is invalid. Received: " + tag);
                }
            case R.layout.activity_main:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
            case R.layout.activity_network_error:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_network_error_0".equals(tag)) {
                    return new ActivityNetworkErrorBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_network_error is invalid. Received: " + tag);
                }
            case R.layout.activity_order:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_order_0".equals(tag)) {
                    return new ActivityOrderBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
                }
            case R.layout.activity_splash_screen:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_splash_screen_0".equals(tag)) {
                    return new ActivitySplashScreenBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
            case R.layout.activity_tables:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/activity_tables_0".equals(tag)) {
                    return new ActivityTablesBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_tables is invalid. Received: " + tag);
                }
            default:
                // Reached only when the first switch found no matching layout id.
                switch (i) {
                    case R.layout.dialog_item:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/dialog_item_0".equals(tag)) {
                            return new DialogItemBinding(bindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for dialog_item is invalid. Received: " + tag);
                        }
                    case R.layout.fragment_tables:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/fragment_tables_0".equals(tag)) {
                            return new FragmentTablesBinding(bindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for fragment_tables is invalid. Received: " + tag);
                        }
                    // invoice_details_row is the one layout with two accepted tags, one per
                    // resource folder, and each tag gets its own implementation class, while both
                    // share this single layout id.
                    case R.layout.invoice_details_row:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/invoice_details_row_0".equals(tag)) {
                            return new InvoiceDetailsRowBindingImpl(bindingComponent, view);
                        } else {
                            // A view inflated from the layout-sw600dp folder, used on screens
                            // whose smallest width is at least 600dp, carries this tag and gets
                            // the Sw600dp binding; any third tag still falls through to the
                            // exception below.
                            if ("layout-sw600dp/invoice_details_row_0".equals(tag)) {
                                return new InvoiceDetailsRowBindingSw600dpImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for invoice_details_row is invalid. Received: " + tag);
                        }
                    case R.layout.items_order_row:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/items_order_row_0".equals(tag)) {
                            return new ItemsOrderRowBinding(bindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for items_order_row is invalid. Received: " + tag);
                        }
                    case R.layout.login_activity_layout:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/login_activity_layout_0".equals(tag)) {
                            return new LoginActivityLayoutBinding(bindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for login_activity_layout is invalid. Received: " + tag);
                        }
                    case R.layout.map_dialog:
                        tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        } else if ("layout/map_dialog_0".equals(tag)) {
                            return new MapDialogBinding(bindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for map_dialog is invalid. Received: " + tag);
                        }
                    default:
                        // Third level, reached only when neither earlier switch matched the id.
                        switch (i) {
                            case R.layout.table_row:
                                tag = view.getTag();
                                if (tag == null) {
                                    throw new RuntimeException("view must have a tag");
                                } else if ("layout/table_row_0".equals(tag)) {
                                    return new TableRowBinding(bindingComponent, view);
                                } else {
                                    throw new IllegalArgumentException("The tag for table_row is invalid. Received: " + tag);
                                }
                            case R.layout.spinner_row:
                                tag = view.getTag();
                                if (tag == null) {
                                    throw new RuntimeException("view must have a tag");
                                } else if ("layout/spinner_row_0".equals(tag)) {
                                    return new SpinnerRowBinding(bindingComponent, view);
                                } else {
                                    throw new IllegalArgumentException("The tag for spinner_row is invalid. Received: " + tag);
                                }
                            default:
                                // Ids of layouts that are not bound here end up on this line, and
                                // callers receive null instead of an exception.
                                return null;
                        }
                }
        }
    }

    /**
     * Always returns null, so no binding is created through this mapper for a layout given as
     * several root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout id, returning 0 when the tag is null or
     * not listed.
     */
    public int getLayoutId(String tag) {
        // Checked first because switching on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        String str = tag;
        switch (str) {
            case "layout/activity_tables_0":
                return R.layout.activity_tables;
            case "layout/activity_order_0":
                return R.layout.activity_order;
            case "layout/items_order_row_0":
                return R.layout.items_order_row;
            case "layout/fragment_tables_0":
                return R.layout.fragment_tables;
            case "layout/activity_items_0":
                return R.layout.activity_items;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_splash_screen_0":
                return R.layout.activity_splash_screen;
            case "layout/dialog_item_0":
                return R.layout.dialog_item;
            case "layout/login_activity_layout_0":
                return R.layout.login_activity_layout;
            case "layout/activity_customer_details_0":
                return R.layout.activity_customer_details;
            case "layout/map_dialog_0":
                return R.layout.map_dialog;
            case "layout/table_row_0":
                return R.layout.table_row;
            case "layout/spinner_row_0":
                return R.layout.spinner_row;
            case "layout/activity_network_error_0":
                return R.layout.activity_network_error;
            case "layout/invoice_details_row_0":
                return R.layout.invoice_details_row;
            // Both invoice_details_row tags map to the same id, so this lookup cannot tell which
            // of the two variants a view came from; getDataBinder makes that distinction from the
            // tag itself.
            case "layout-sw600dp/invoice_details_row_0":
                return R.layout.invoice_details_row;
            default:
                break;
        }
        // Unknown tags, such as a layout that is not bound here, also end with 0.
        return 0;
    }

    /**
     * Returns the property name stored at the given index, or null when the index is out of range.
     * For example, 3 gives "item" and 7 gives "table", while -1 or 8 give null because the table
     * has eight entries, numbered 0 to 7.
     */
    public String convertBrIdToString(int localId) {
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[localId];
    }

    private static class InnerBrLookup {
        /**
         * Each name sits at the index equal to its BR constant, e.g. BR.position is 6 and sKeys[6]
         * is "position". A new bindable property has to go in at the same index as its BR value,
         * or the names returned for it and every later entry will shift.
         */
        static String[] sKeys = new String[]{"_all", "Hl", "customer", "item", "member", "order", "position", "table"};

        private InnerBrLookup() {
        }
    }
}
