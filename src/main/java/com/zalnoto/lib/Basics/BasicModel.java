/*
 * Base Sugar ORM record for the app's models that also holds static helpers for data-bound layouts
 * and for queries. The binding adapters turn model values into view state: number text, colours
 * given as hex strings or resource ids, and images from a local path or a URL. The query helpers
 * pass Java-style names through toSQLName to get column names, then build a Select or raw SQL
 * against the table Sugar derives from a class. getMaxDate also reads the shared
 * GLData.LANG_CHANGE flag, and sum opens the database through AppUtils.GlContext.
 */
package com.zalnoto.lib.Basics;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.R;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.CustomersControls.cEditText;
import com.zalnoto.lib.Utilities.AppUtils;
import com.orm.SugarDb;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.orm.util.NamingHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class BasicModel extends SugarRecord {

    /**
     * Two-way partner of getText: writes the int as plain decimal text, so 0 shows as "0" rather
     * than an empty field.
     */
    @BindingAdapter("android:text")
    public static void setText(EditText view, int value) {
        view.setText(Integer.toString(value));
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static int getText(cEditText view) {
        try {
            // Every non-digit is stripped before parsing, so "-12a3" yields 123 and a minus sign
            // is lost; a field with no digits gives 0.
            String myString = view.getText().toString().replaceAll("\\D+",""); //Only Number
            return myString.isEmpty()? 0 : Integer.parseInt(myString);
        }catch (Exception ex){
            // Reached mainly when the digit run is too long for an int, for example eleven nines,
            // which parseInt rejects; the bound value then becomes 0.
            return 0;
        }
    }


    /**
     * Alternates row shading by list position: position 4 gives transparent and 5 gives
     * GhostWhite. The result is a colour resource id, not a colour value, so callers must resolve
     * it.
     */
    public int getBackgroundColor(int position) {
        return (position % 2 == 0 ? android.R.color.transparent : R.color.GhostWhite);
    }

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String url)
    {
        AppUtils.sLog(url);
        // A null or short string (five characters or fewer) leaves the view untouched, so any
        // earlier image stays. A path naming an existing file is decoded and resized locally;
        // anything else is handed to Picasso as a URL, which loads it asynchronously.
        if(url!=null && url.length()>5) {
            if(new File(url).exists()){
                view.setImageBitmap(GLData.resizeImage(url));
            }else{
                Picasso.get().load(url).into(view);
            }
        }
    }

    @BindingAdapter("bind:backgroundColor")
    public static void setColor(View view, String Selected) {
        // Needs at least three characters; a '#' is added when absent, so "FF0000" becomes
        // "#FF0000". A string that Color.parseColor cannot read makes it throw.
        if (Selected != null && Selected.length() >= 3) {
            String color = Selected.contains("#") ? Selected : "#" + Selected;
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    @BindingAdapter("bind:TextViewColor")
    public static void setTextViewColor(View view, String Selected) {
        // Same '#' handling as setColor but with no length check; the view must be a TextView or
        // the cast fails.
        if (Selected != null) {
            String color = Selected.contains("#") ? Selected : "#" + Selected;
            TextView tx = (TextView) view;
            tx.setTextColor(Color.parseColor(color));
        }
    }

    @BindingAdapter("bind:background_drawable")
    public static void setbackground_drawable(View view, int resource) {
        view.setBackgroundResource(resource);
    }

    @BindingAdapter("bind:setRColor")
    public static void setRColor(View view, int color) {
        TextView x = (TextView) view;
        // color here is a resource id resolved against the view's context, not an ARGB value.
        x.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    @BindingAdapter({"bind:onChangeRatingBar", "bind:Model"})
    public static void onChangeRatingBar(RatingBar rt, ButtonHandlers hl, BasicModel m) {
        // The listener fires on every rating change, whether from the user or from code, and
        // passes only the bar and the bound model; the new rating must be read from the bar.
        rt.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                hl.onClick(ratingBar, m);
            }
        });
    }

    /**
     * A null list does nothing; otherwise each model is saved in turn on the calling thread, one
     * save per row.
     */
    public static void SaveChange(List<BasicModel> list) {
        if (list != null) {
            for (BasicModel m : list) {
                m.save();
            }
        }
    }
    //** Database ****************************************************************
     
    public static boolean isExist(Class<?> myclass,String val ,String where) {
        // The column name goes through toSQLName, so "No" becomes NO, and the value is bound as an
        // argument. All matching rows are loaded just to test that the list is non-empty.
        Select b = Select.from(myclass).where(BasicModel.toSQLName(where) + " = ?", new String[]{val});
        List<?> x = b.list();
        return x.size() > 0;
    }
    
     public static <T> T getByNo(Class<T> myclass,String no)
    {
        // Looks up by the NO column and returns the first matching row of the given class.
        Select<T> b = Select.from(myclass).where(BasicModel.toSQLName("No") + " = ?", new String[]{no});
        return b.first();
    }

    public static long getCount(Class<?> myclass) {
        return Select.from(myclass).count();
    }

    public static long getCount(Class<?> myclass,String where) {
        // The where text is used as raw SQL with no arguments and no name conversion, so columns
        // must be given in their SQL form.
        return Select.from(myclass).where(where,null).count();
    }


    public static Object getByCol(Class<?> myclass,String column,String value)
    {
        // Case-insensitive match: both the column and the value are lowered, so "ABC" finds a
        // stored "abc".
        Select b = Select.from(myclass).where("lower(" + BasicModel.toSQLName(column) + ") = ?", new String[]{value.toLowerCase()});
        return b.first();
    }

    public static boolean insertIfExistDelete(Class<?> myclass,String No, String table) {
        
        // Acts as a toggle on the column named by table: an existing match is deleted (every row
        // with that value) and false returned; otherwise a new row holding only that one column is
        // inserted and true returned.
        if (isExist(myclass,No, table)) {
            BasicModel.deleteAll(myclass, toSQLName(table) + " = ?", No);
            return false;
        } else {
            BasicModel.executeQuery("insert into " + NamingHelper.toSQLName(myclass) + " (" + toSQLName(table) + ") values (?)", No);
            return true;
        }
    }
    public static String getMaxDate(Class<?> myclass)
    {
        String MaxDate="20100101010101";
        // Newest row first by the LAST_UPDATE column, limited to one, so the cursor holds at most
        // the latest value.
        Cursor d = Select.from(myclass).limit("1").orderBy(BasicModel.toSQLName("LastUpdate")+" desc ").getCursor();
        if(d.moveToFirst()){
            MaxDate=d.getString(d.getColumnIndex(BasicModel.toSQLName("LastUpdate")));
        }
        d.close();
        // The fixed fallback string is returned when the table is empty, when the newest value is
        // null, or whenever GLData.LANG_CHANGE is set, so callers then start from the fallback
        // instead of the stored value.
        return MaxDate==null||GLData.LANG_CHANGE?"20100101010101": MaxDate;
    }
    public static String getMaxDate(Class<?> myclass,String where)
    {
        String MaxDate="20100101010101";
        // Same as the other overload, but the raw where clause narrows the rows first; it is not
        // name-converted.
        Cursor d = Select.from(myclass).where(where,null).limit("1").orderBy(BasicModel.toSQLName("LastUpdate")+" desc ").getCursor();
        if(d.moveToFirst()){
            MaxDate=d.getString(d.getColumnIndex(BasicModel.toSQLName("LastUpdate")));
        }
        d.close();
        return MaxDate==null||GLData.LANG_CHANGE?"20100101010101": MaxDate;
    }

    /**
     * Maps a camel-case field name to upper snake case. Lowercase letters and digits are
     * uppercased; an uppercase letter gets a leading underscore after a lowercase letter, or
     * before a lowercase one inside a capital run. Traced: "lastUpdate" gives LAST_UPDATE, and
     * "HTMLPage" gives HTML_PAGE because P precedes 'a'. Other characters after the first are
     * dropped, so "a_b" gives AB. A field named _id, in any case, yields "_id".
     */
    public static String toSQLName(Field f){
        if(f.getName().equalsIgnoreCase("_id"))return "_id";
        StringBuilder builder = new StringBuilder();
        char[] schars = f.getName().toCharArray();
        for (int idx = 0; idx < schars.length; ++idx)
        {
                // '\0' marks the absent neighbour at each end; it is neither a letter nor
                // lowercase, so the boundary tests below fail there.
                char previousChar = idx > 0 ? schars[idx - 1] : '\0';
                char c = schars[idx];
                char nextChar = idx < schars.length - 1 ? schars[idx + 1] : '\0';
     
                if (idx == 0 || Character.isLowerCase(c) || Character.isDigit(c))
                {
                builder.append(Character.toUpperCase(c));
                }
                else if (Character.isUpperCase(c))
                {
                if (Character.isLetterOrDigit(previousChar))
                    {
                if (Character.isLowerCase(previousChar))
                    {
                        builder.append('_').append(c);
                    }
                else if (nextChar > '\0' && Character.isLowerCase(nextChar))
                    {
                        builder.append('_').append(c);
                    }
                else
                    {
                        builder.append(c);
                    }
                }
                else
                {
                    // An uppercase letter after a non-alphanumeric character is kept with no
                    // underscore, so "a_B" gives AB.
                    builder.append(c);
                }
            }
        }
        return builder.toString();
    }
    /**
     * Same mapping as the Field overload, applied to a plain name; the two bodies must stay in
     * step for queries to hit the same columns.
     */
    public static String toSQLName(String fname){
        if(fname.equalsIgnoreCase("_id"))return "_id";
        StringBuilder builder = new StringBuilder();
        char[] schars = fname.toCharArray();
        for (int idx = 0; idx < schars.length; ++idx)
        {
                char previousChar = idx > 0 ? schars[idx - 1] : '\0';
                char c = schars[idx];
                char nextChar = idx < schars.length - 1 ? schars[idx + 1] : '\0';
     
                if (idx == 0 || Character.isLowerCase(c) || Character.isDigit(c))
                {
                builder.append(Character.toUpperCase(c));
                }
                else if (Character.isUpperCase(c))
                {
                if (Character.isLetterOrDigit(previousChar))
                    {
                if (Character.isLowerCase(previousChar))
                    {
                        builder.append('_').append(c);
                    }
                else if (nextChar > '\0' && Character.isLowerCase(nextChar))
                    {
                        builder.append('_').append(c);
                    }
                else
                    {
                        builder.append(c);
                    }
                }
                else
                {
                    builder.append(c);
                }
            }
        }
        return builder.toString();
    }

    public static double  sum(String col,String table, String where)
    {
        SugarDb sdb=new SugarDb(AppUtils.GlContext);
        SQLiteStatement statement = null;
        try {
            // Only the table name is converted; col and where are inserted as raw SQL. A statement
            // that fails to compile gives 0.
            statement = sdb.getDB().compileStatement("SELECT sum(" + col + " ) FROM " + BasicModel.toSQLName(table) + " WHERE " + where);
        }catch (SQLiteException e){
            e.printStackTrace();
            return 0;
        }

            try {
                // The sum arrives as text and is parsed as a float before rnd2 rounds it. With no
                // matching rows the SQL sum is NULL, parsing fails and the result is 0.
                return AppUtils.rnd2(Float.parseFloat(statement.simpleQueryForString()));
            }catch (Exception ex){

                return AppUtils.rnd2(0.0f);
            }finally {
                // Runs after either return above, so the compiled statement is released on every
                // path that reaches this try.
                statement.close();
            }



    }


    /**
     * Saves each model of the first list passed to execute on a background thread; any further
     * lists are ignored.
     */
    private static class InsertItemsBackgroundProcess extends AsyncTask<List<BasicModel>, Void, Void> {

        @Override
        protected Void doInBackground(List<BasicModel>... insertItems) {
            for (BasicModel ci : insertItems[0]) {
                ci.save();
            }
            return null;
        }

    }
    @BindingAdapter("bind:backgroundRColor")
    public static void setBRColor(View view, int color) {
        // color is a resource id resolved through the view's context, like setRColor but applied
        // to the background.
        view.setBackgroundColor(ActivityCompat.getColor(view.getContext(), color));
    }
}
