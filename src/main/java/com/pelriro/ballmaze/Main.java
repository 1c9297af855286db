/*
 * Activity that shows a RingSelector and at once starts a licence check whose DialogCallback can
 * raise dialog 0 or dialog 1. Those dialogs cannot be cancelled, and the tests show that their one
 * button finishes the activity. Selecting a slot replaces board with a new square Board, and
 * deselecting clears it.
 */
package com.pelriro.ballmaze;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.a.a.a.a.LicenceChecker;

/**
 * Shows the ring selector and starts the licence check; a selected slot builds that slot's maze.
 */
public class Main extends Activity implements RingListener {

   /**
    * Null until a slot is selected and again after each deselection; the tests read it to see the
    * current choice.
    */
   Board board;

   protected void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      // The selector reports selection and deselection back to this activity through RingListener.
      setContentView( new RingSelector( this, this ) );
      new LicenceChecker().checkAccess( new DialogCallback( this ) );
   }

   /**
    * Dialog 0: not licensed. Dialog 1: the licence could not be checked.
    */
   protected Dialog onCreateDialog( int id ) {
      return new AlertDialog.Builder( this )
         .setTitle( id == 1 ? R.string.check_failed_title : R.string.unlicensed_title )
         .setMessage( id == 1 ? R.string.check_failed : R.string.unlicensed )
         .setCancelable( false )
         .setPositiveButton( R.string.quit, new FinishClickListener( this ) )
         .create();
   }

   /**
    * The board's side grows with the slot's position.
    */
   public void onSlotSelected( View view, int position ) {
      // Example: slot 0 gives 4 by 4, slot 1 gives 6 by 6, slot 2 gives 8 by 8.
      board = new Board( 4 + 2 * position, 4 + 2 * position );
   }

   public void onSlotDeselected( View view, int position ) {
      board = null;
   }
}
