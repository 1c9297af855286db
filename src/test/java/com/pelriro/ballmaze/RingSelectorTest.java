/*
 * Robolectric tests that drive RingSelector with synthetic touches aimed at the middles of views,
 * and read Main.board to see what was selected. Each test starts a new activity in start, so no
 * selection carries over between tests.
 */
package com.pelriro.ballmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class RingSelectorTest {

   Main main;
   RingSelector selector;

   @Before
   public void start() {
      main = Robolectric.buildActivity( Main.class ).setup().get();
      selector = ( RingSelector )( ( ViewGroup )main.findViewById( android.R.id.content ) ).getChildAt( 0 );
   }

   void touch( int action, int x, int y ) {
      // Sent straight to the selector with zero down time, event time and meta state.
      selector.dispatchTouchEvent( MotionEvent.obtain( 0, 0, action, x, y, 0 ) );
   }

   void touch( int action, View at ) {
      // Aims at the middle of the view's layout bounds, which assumes those bounds are in the
      // selector's coordinates.
      touch( action, ( at.getLeft() + at.getRight() ) / 2, ( at.getTop() + at.getBottom() ) / 2 );
   }

   void dragTo( int x, int y ) {
      touch( MotionEvent.ACTION_MOVE, x, y );
      touch( MotionEvent.ACTION_UP, x, y );
      // One second of idle time lets the 500 ms pulse finish, so onSlotSelected has run before
      // board is read.
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 1 ) );
   }

   void dragTo( View slot ) {
      dragTo( ( slot.getLeft() + slot.getRight() ) / 2, ( slot.getTop() + slot.getBottom() ) / 2 );
   }

   @Test
   public void dragOntoSlotSelectsAndNextPressDeselects() {
      touch( MotionEvent.ACTION_DOWN, selector.center.background );
      // Child 0 is slot 0, so this builds a 4 by 4 board.
      dragTo( selector.getChildAt( 0 ) );
      int side0 = main.board.getWidth();
      // The next press deselects at once, before any drag.
      touch( MotionEvent.ACTION_DOWN, selector.center.background );
      assertNull( main.board );
      dragTo( selector.getChildAt( 1 ) );
      // Slot 1 gives a side of 6 against 4 for slot 0.
      assertTrue( main.board.getWidth() > side0 );
      assertEquals( main.board.getWidth(), main.board.getHeight() );
      touch( MotionEvent.ACTION_DOWN, selector.center.background );
      assertNull( main.board );
   }

   @Test
   public void releaseAwayFromSlotsSelectsNothing() {
      View centre = selector.center.background;
      // The background's starting left edge, used to check that it returns after a release away
      // from the slots.
      int home = centre.getLeft();
      touch( MotionEvent.ACTION_DOWN, centre );
      // (5, 5) is taken as lying outside every slot, so the release finds no hovered slot.
      dragTo( 5, 5 );
      assertNull( main.board );
      assertEquals( home, centre.getLeft() );
      // The slots are expected to have faded out completely by the end of the one-second idle.
      assertEquals( View.INVISIBLE, selector.getChildAt( 0 ).getVisibility() );
   }
}
