/*
 * Dialog callback that first checks whether the activity is finishing. If not, b shows dialog 1
 * for reason 291 and dialog 0 for any other reason, while a and c do nothing more.
 */
package com.pelriro.ballmaze;

class DialogCallback implements com.a.a.a.a.m {

   final Main activity;

   DialogCallback(  Main activity ) {
      this.activity = activity;
   }

   public void a( int reason ) {
      if( activity.isFinishing() ) {
         return;
      }
   }

   public void b( int reason ) {
      if( activity.isFinishing() ) {
         return;
      }
      activity.showDialog(( reason == 291 ) ? 1 : 0 );
   }

   public void c( int reason ) {
      if( activity.isFinishing() ) {
         return;
      }
   }
}
