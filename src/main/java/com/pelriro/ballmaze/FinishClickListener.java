/*
 * Dialog button listener that finishes the given activity whichever button is clicked.
 */
package com.pelriro.ballmaze;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
   final Main activity;

   FinishClickListener( Main activity ) {
      this.activity = activity;
   }

   public void onClick( DialogInterface dialog, int which ) {
      activity.finish();
   }
}
