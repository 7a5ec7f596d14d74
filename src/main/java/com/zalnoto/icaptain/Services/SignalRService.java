/*
 * Android service that keeps a long-polling SignalR connection open for the current member while
 * it runs. onCreate and every onStartCommand go through startSignalR. startSignalR stops any
 * current connection and then builds a new one from GLData.Signalr and the profile's No. onDestroy
 * stops the last connection. Incoming messages are logged, parsed as SignalrData with a nested
 * GLDataRecived, and matched on their action.
 */
package com.zalnoto.icaptain.Services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.GLDataRecived;
import com.zalnoto.icaptain.Classes.SignalrData;
import com.zalnoto.icaptain.MainActivity;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.R;
import com.zsoft.signala.Connection;
import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

public class SignalRService extends Service {
    private Connection con;

    /**
     * They are kept final with literal values so they count as constant expressions, which the
     * case labels below require.
     */
    public final String ACTION_CONNECTED="ACTION_CONNECTED";
    public final String ACTION_DISCONNECTED="ACTION_DISCONNECTED";
    public final String ACTION_TABLE_CHNAGE_STATUS="ACTION_TABLE_CHNAGE_STATUS";
    public final String ACTION_MALL_COMPLATE="ACTION_MALL_COMPLATE";
    @SuppressWarnings("unused")
    public final String ACTION_ORDER_MOVEING="ACTION_ORDER_MOVEING";

    @Override
    public void onCreate() {
        super.onCreate();
        startSignalR();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service's default implementation chooses the restart mode returned here.
        int e = super.onStartCommand(intent, flags, startId);
        // onCreate has already connected. Each start command stops that connection and replaces
        // con with a new one.
        startSignalR();
        return e;
    }

    @Override
    public void onDestroy() {
        // Earlier connections were stopped when replaced, so only con is left to stop. Errors are
        // logged so super.onDestroy still runs.
        try {
            if (con != null)
                con.Stop();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    private void startSignalR(){

        // Stopping the old connection first means repeated start commands replace it instead of
        // adding another connection.
        if(con!=null)
        {
            con.Stop();
        }

        // A missing profile gives No 0 here, because getMyProfile returns a blank member.
        String SignalR =GLData.Signalr+ Members.getMyProfile().No;
        con = new Connection(SignalR,this,new LongPollingTransport()) {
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
                    GLDataRecived dataRecived = gson.fromJson(signalrData.data, GLDataRecived.class);

                    // A malformed message or a null action throws inside this try, and the catch
                    // only prints the stack trace, so a bad message does not escape OnMessage.
                    switch (signalrData.action){
                        case ACTION_TABLE_CHNAGE_STATUS:

                            break;
                        case ACTION_MALL_COMPLATE:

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




    /**
     * Builds the same notification as SignalRConnection.Notify, through the application context:
     * an empty title, the text as body, the default sound, auto-cancel and the fixed id 0, so each
     * new one replaces the last.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void Notify(String notificationTitle){
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The request code comes from the current time, so calls made at different moments get
        // different codes.
        PendingIntent pendingIntent = PendingIntent.getActivity( getApplicationContext(), (int) System.currentTimeMillis(), intent, 0);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder=new Notification.Builder(getApplicationContext()).setContentTitle("").setContentText(notificationTitle)
                .setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).setSound(soundUri).setAutoCancel(true);
        Notification notification;
        notification  =  builder.build();
        NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
    }

    /**
     * Returning null means clients cannot bind, so the service runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
