/*
 * Home-screen widget with a reload button that, when tapped, opens the wallpaper settings screen.
 * On each system update, onUpdate starts UpdateService, which builds the widget layout, wires the
 * button to a broadcast of the reload action and pushes the views to this provider. The tap
 * returns to onReceive as that action. onReceive restarts the service to rebind the button, then
 * launches the settings activity and vibrates for 40 ms.
 */
package com.sytetro.garden;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Vibrator;
import android.widget.RemoteViews;

public class CourceWidget extends AppWidgetProvider
{

	public static String ACTION_WIDGET_RELOAD = "reload";
	public static int Ok = 0;

	@Override
	public void onUpdate(Context context, AppWidgetManager am, int[] appWidgetIds)
	{
		context.startService(new Intent(context, UpdateService.class));
		super.onUpdate(context, am, appWidgetIds);
	}


	public static class UpdateService extends Service
	{
		@Override
		public void onStart(Intent intent, int startId)
		{
			ComponentName myWidget = new ComponentName(this, CourceWidget.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(this);
			// Updating by ComponentName replaces the views of every placed instance of this widget
			// at once.
			manager.updateAppWidget(myWidget, buildUpdate(this));
		}


		public RemoteViews buildUpdate(Context context)
		{
			// initialize remote views with the widget layout
			RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget);

			// when user clicks button, go update
			Intent intentUpdate = new Intent(context, CourceWidget.class);
			intentUpdate.setAction(ACTION_WIDGET_RELOAD);
			// Request code 0 with the same explicit intent yields the same PendingIntent on each
			// build; recent Android versions require a mutability flag such as FLAG_IMMUTABLE.
			PendingIntent pendingUpdate = PendingIntent.getBroadcast(context, 0, intentUpdate,
					 PendingIntent.FLAG_IMMUTABLE);
			updateViews.setOnClickPendingIntent(R.id.reload, pendingUpdate);


			// The service stops itself here, so each start performs one update and then ends.
			stopSelf();
			return updateViews;
		}


		@Override
		public IBinder onBind(Intent intent)
		{
			return null;
		}
	}


	@Override
	public void onReceive(Context context, Intent intent){
		if(ACTION_WIDGET_RELOAD.equals(intent.getAction())){
			context.startService(new Intent(context, UpdateService.class));
			try{
				Intent dialogIntent = new Intent(context, WallpaperSeting.class);
				// NEW_TASK is required because a broadcast receiver's context is not an activity.
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				context.startActivity(dialogIntent);
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(40);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		super.onReceive(context, intent);
	}
}
