/*
 * Opens a long-polling SignalR connection for the current member and applies the messages it
 * receives to local data. Start builds the address from GLData.Signalr and the profile's No. Each
 * message is parsed as SignalrData, and its data field is parsed again as GLDataRecived. A
 * table-status push updates Tables.IsBusy. A meal-complete push sets the OrderDetails row to
 * transfer 2 and shows a notification. Both then post on the EventBus, and actions with no
 * matching case are ignored.
 */
package com.zalnoto.icaptain.Services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.GLDataRecived;
import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.Classes.SignalrData;
import com.zalnoto.icaptain.MainActivity;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.icaptain.R;
import com.zsoft.signala.Connection;
import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import org.greenrobot.eventbus.EventBus;

public  class SignalRConnection {
    Context context;
    private Connection con;

    /**
     * These must stay final with literal values, which makes them constant expressions; the switch
     * in OnMessage needs that for its case labels.
     */
    public final String ACTION_CONNECTED="ACTION_CONNECTED";
    public final String ACTION_DISCONNECTED="ACTION_DISCONNECTED";
    public final String ACTION_TABLE_CHNAGE_STATUS="ACTION_TABLE_CHNAGE_STATUS";
    public final String ACTION_MALL_COMPLATE="ACTION_MALL_COMPLATE";
    @SuppressWarnings("unused")
    public final String ACTION_ORDER_MOVEING="ACTION_ORDER_MOVEING";


    public SignalRConnection(Context c){
        context=c;
    }

    public void Start(){
        // With no stored profile, getMyProfile returns a blank member, so the address ends in 0.
        String SignalR =GLData.Signalr+ Members.getMyProfile().No;
        con = new Connection(SignalR,context,new LongPollingTransport()) {
            @Override
            public void OnError(Exception exception) {
                exception.printStackTrace();
            }

            @Override
            public void OnMessage(String message) {

                try {
                    System.out.println("Log: " + message);
                    Gson gson = new Gson();
                    SignalrData signalrData = gson.fromJson(message, SignalrData.class);
                    // The payload is nested: data is parsed a second time into GLDataRecived, so a
                    // sender must wrap it inside the outer message.
                    GLDataRecived dataRecived = gson.fromJson(signalrData.data, GLDataRecived.class);

                    // A null action throws here. That exception, or any JSON error, ends handling
                    // of the message in the catch below, which prints it.
                    switch (signalrData.action){
                        case ACTION_TABLE_CHNAGE_STATUS:

                            // The row is looked up with dataRecived.table as its No. An unknown
                            // table is skipped, with nothing saved and no event posted.
                            Tables tables = Tables.getByNo(Tables.class,String.valueOf(dataRecived.table));
                            if(tables!=null){
                                tables.IsBusy =dataRecived.status;
                                tables.save();
                                // Listeners receive 2 after a table change and 3 after a meal
                                // completes, and must tell the two apart by that number.
                                EventBus.getDefault().post(new MessageEvent(2));
                            }

                            break;
                        case ACTION_MALL_COMPLATE:

                            // MobileRef is used as the OrderDetails No. Transfer 2 is the state
                            // that getBackgroundColor shows in light green.
                            final OrderDetails orderDetails = OrderDetails.getByNo(OrderDetails.class, String.valueOf(dataRecived.MobileRef));
                            if (orderDetails != null) {

                                orderDetails.transfer =2;
                                orderDetails.save();

                                // The item name is appended straight after the resource text with
                                // no separator.
                                Notify(context.getString(R.string.Been_prepared) + dataRecived.itemName);

                                EventBus.getDefault().post(new MessageEvent(3));
                            }
                            break;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void OnStateChanged(StateBase oldState, StateBase newState) {
                System.out.println("Log:"+"Status "+oldState.toString()+" , "+newState.toString());
            }
        };
        con.Start();
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void Notify(String notificationTitle){
        Intent intent = new Intent(context, MainActivity.class);
        // The request code is the current time in milliseconds cast to int, so calls made at
        // different moments get different codes.
        PendingIntent pendingIntent = PendingIntent.getActivity( context, (int) System.currentTimeMillis(), intent, 0);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder=new Notification.Builder(context).setContentTitle("").setContentText(notificationTitle)
                .setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).setSound(soundUri).setAutoCancel(true);
        Notification notification;
        notification  =  builder.build();
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("Log: "+notificationTitle);
        // Every notification uses id 0, so a new one replaces any that is still shown.
        notificationManager.notify(0, notification);
    }
}
