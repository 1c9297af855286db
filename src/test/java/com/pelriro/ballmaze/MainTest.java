/*
 * Robolectric tests of Main. At setup the LicenceChecker here answers at once through b with
 * reason 1, so dialog 0 comes up over the RingSelector. DialogCallback's three answers are checked
 * for which dialog each brings up, and the fields of ResourceIds are checked against R.attr.
 */
package com.pelriro.ballmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith( RobolectricTestRunner.class )
public class MainTest {

   @Test
   public void startShowsSelectorAndRefusal() {
      Main main = Robolectric.buildActivity( Main.class ).setup().get();
      ViewGroup content = main.findViewById( android.R.id.content );
      assertTrue( content.getChildAt( 0 ) instanceof RingSelector );
      // Dialog 0 is already shown once setup returns, because checkAccess calls back
      // synchronously.
      assertEquals( Integer.valueOf( 0 ), shadowOf( main ).getLastShownDialogId() );
      AlertDialog dialog = ( AlertDialog )ShadowDialog.getLatestDialog();
      assertTrue( dialog.isShowing() );
      dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
      // Idling the main looper runs the work queued by the click before isFinishing is checked.
      shadowOf( Looper.getMainLooper() ).idle();
      assertTrue( main.isFinishing() );
   }

   @Test
   public void callbackShowsDialogByReason() {
      Main main = Robolectric.buildActivity( Main.class ).setup().get();
      DialogCallback callback = new DialogCallback( main );
      // The baseline count already includes the startup dialog.
      int shown = ShadowDialog.getShownDialogs().size();
      callback.a( 0 );
      callback.c( 0 );
      // Neither a nor c brings up a dialog with reason 0.
      assertEquals( shown, ShadowDialog.getShownDialogs().size() );
      callback.b( 291 );
      // Reason 291 through b gives dialog 1, unlike reason 1 at startup, which gave dialog 0.
      assertEquals( Integer.valueOf( 1 ), shadowOf( main ).getLastShownDialogId() );
      AlertDialog dialog = ( AlertDialog )ShadowDialog.getLatestDialog();
      dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
      shadowOf( Looper.getMainLooper() ).idle();
      assertTrue( main.isFinishing() );
      callback.b( 0 );
      // After b(0) the shown list has grown by one in all, which is the dialog from b(291).
      assertEquals( shown + 1, ShadowDialog.getShownDialogs().size() );
   }

   @Test
   public void attrIdsMatchResourceIds() throws Exception {
      for( Field field : ResourceIds.class.getFields() ) {
         // A name like A_b splits at its first underscore only, so an attribute name containing
         // underscores stays whole. A field A_b holding 3 checks that ResourceIds.A[3] equals
         // R.attr.b, and names without an underscore, the arrays themselves, are skipped.
         String[] name = field.getName().split( "_", 2 );
         if( name.length == 2 ) {
            int[] ids = ( int[] )ResourceIds.class.getField( name[0] ).get( null );
            assertEquals( field.getName(), ids[field.getInt( null )], R.attr.class.getField( name[1] ).getInt( null ) );
         }
      }
      assertEquals( 0x7f010006, R.attr.state_active );
   }
}
