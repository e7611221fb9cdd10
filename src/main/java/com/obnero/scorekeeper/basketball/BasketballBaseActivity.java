/*
 * Base activity that opens a readable database in onCreate, reports pause and resume to the
 * analytics agent, shows or hides an ad view on each resume, and closes the database and its
 * helper in finish.
 */
package com.obnero.scorekeeper.basketball;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.obnero.util.ToastUtils;
import com.obnero.betteros.BaseActivity;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.analytics.MobclickAgent;

public class BasketballBaseActivity extends BaseActivity {

   public SQLiteDatabase database;

   private DatabaseHelper databaseHelper;

   /**
    * Static, so each instance's onCreate writes the same constant from getExitAction into it.
    */
   public static String exitAction = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      exitAction = getExitAction();
      databaseHelper = new DatabaseHelper(context);
      // The database stays open until finish closes it, before the helper.
      database = databaseHelper.getReadableDatabase();
	}
	
	
   @Override
   protected void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onResume(this);
      // Layouts without this id skip the block; the flag is reread on every resume.
      View adView = findViewById(R.id.adView);
      if (adView != null) {
         if (AdConfig.showAdView) {
            adView.setVisibility(View.VISIBLE);
         } else {
            adView.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public void finish() {
      super.finish();
      ToastUtils.release();
      if (database != null) {
         database.close();
      }
      if (databaseHelper != null) {
         databaseHelper.close();
      }
   }


   @Override
   public final String getExitAction() {
      // Final, so subclasses cannot change this action.
      return "com.obnero.scorekeeper.basketball.exits.application";
   }
}
