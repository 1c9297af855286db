/*
 * Custom ViewGroup that runs a drag gesture. A press on the centre item reveals the slots. Moving
 * drags the centre's background and enlarges the slot under the finger. Releasing either sends the
 * centre home or selects the hovered slot, hides the others and plays a pulse, and only when the
 * pulse ends is RingListener told. hover and selected both use -1 for no slot, and a new press on
 * the centre first deselects; lastX and lastY carry the previous touch point between events.
 */
package com.pelriro.ballmaze;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * A centre item that is dragged onto one of the slots around it to select that slot.
 */
public class RingSelector extends ViewGroup {

   /**
    * Its length fixes the number of slots, so each image added here adds a slot and a child view.
    */
   static final int[] SLOT_IMAGES = { R.drawable.slot_0, R.drawable.slot_1, R.drawable.slot_2 };

   final OrbitRingItem[] slots = new OrbitRingItem[SLOT_IMAGES.length];
   final CenterRingItem center;
   private final RingListener listener;
   private int hover = -1;
   /**
    * Also the child index of the selected slot's view; it is kept until the next press on the
    * centre.
    */
   private int selected = -1;
   /**
    * Previous touch position, used to turn ACTION_MOVE coordinates into offsets.
    */
   private int lastX;
   private int lastY;

   public RingSelector( Context context, RingListener listener ) {
      super( context );
      this.listener = listener;
      // Slots come first, so that child i is the view of slot i and the centre is drawn above them.
      for( int i = 0; i < slots.length; i++ ) {
         slots[i] = new OrbitRingItem( this, this, R.drawable.slot );
         slots[i].setImage( SLOT_IMAGES[i] );
      }
      center = new CenterRingItem( this, this, R.drawable.center, R.drawable.center_overlay );
   }

   protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
      // Only the centre is measured here; the selector's own size comes straight from the parent's
      // measure specs.
      center.measure();
      setMeasuredDimension( getDefaultSize( getSuggestedMinimumWidth(), widthMeasureSpec ),
                            getDefaultSize( getSuggestedMinimumHeight(), heightMeasureSpec ) );
   }

   protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
      center.layoutAt( left, top, right, bottom );
      for( int i = 0; i < slots.length; i++ ) {
         slots[i].layoutOnCircle( left, top, right, bottom, slots.length, i, slots.length );
      }
   }

   public boolean onTouchEvent( MotionEvent event ) {
      int x = ( int )event.getX();
      int y = ( int )event.getY();
      switch( event.getAction() ) {
      case MotionEvent.ACTION_DOWN:
         // A press that misses the centre returns false and changes no state, so the rest of the
         // gesture is not taken.
         if( !center.hitTest( x, y ) ) {
            return false;
         }
         // Deselects before the new drag starts, so the listener drops the old choice first; in
         // Main this sets board to null.
         if( selected >= 0 ) {
            center.hideOverlay();
            listener.onSlotDeselected( getChildAt( selected ), selected );
            selected = -1;
         }
         center.setState( 1 );
         for( int i = 0; i < slots.length; i++ ) {
            slots[i].fadeIn();
         }
         break;
      case MotionEvent.ACTION_MOVE:
         // Moves the background by the change since the last event, so it follows the finger; this
         // relies on lastX and lastY having been set by the DOWN event.
         center.background.offsetLeftAndRight( x - lastX );
         center.background.offsetTopAndBottom( y - lastY );
         hoverOver( slotAt( x, y ) );
         break;
      case MotionEvent.ACTION_UP:
         // Hit-tests again at the release point, since a release can arrive without a MOVE at that
         // spot.
         hoverOver( slotAt( x, y ) );
         // Released over no slot: the centre is animated back and every slot fades, so nothing is
         // selected and selected stays -1.
         if( hover < 0 ) {
            center.animateIn( true );
            for( int i = 0; i < slots.length; i++ ) {
               slots[i].fadeOut();
            }
            break;
         }
         // hover is left pointing at this slot, so a later drag that leaves it calls shrink on it
         // through hoverOver.
         selected = hover;
         for( int i = 0; i < slots.length; i++ ) {
            if( i != selected ) {
               slots[i].hide( true );
            }
         }
         center.setState( 2 );
         center.showOverlay();
         // Scales from 1.5 times down to normal size about the item's own midpoint over 500 ms;
         // the listener hears of the selection only after this ends, not at release.
         ScaleAnimation pulse = new ScaleAnimation( 1.5F, 1.0F, 1.5F, 1.0F,
                                                    Animation.RELATIVE_TO_SELF, 0.5F,
                                                    Animation.RELATIVE_TO_SELF, 0.5F );
         pulse.setDuration( 500L );
         pulse.setAnimationListener( new RingAnimationListener( this ) );
         center.playAnimation( pulse );
         break;
      }
      // Stored after every handled event so that the next MOVE can work out its offset; not
      // reached when DOWN misses the centre.
      lastX = x;
      lastY = y;
      return true;
   }

   /**
    * The first slot whose hit test passes wins, so where slots overlap the lower index is chosen.
    */
   private int slotAt( int x, int y ) {
      for( int i = 0; i < slots.length; i++ ) {
         if( slots[i].hitTest( x, y ) ) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Enlarges the slot under the finger and shrinks the one it leaves; -1 is no slot.
    */
   private void hoverOver( int slot ) {
      // Equal values do nothing, so repeated MOVE events over one slot don't call enlarge again.
      if( slot != hover ) {
         if( hover >= 0 ) {
            slots[hover].shrink();
         }
         if( slot >= 0 ) {
            slots[slot].enlarge();
         }
         hover = slot;
      }
   }

   /**
    * The selection animation has played: the listener hears of the selected slot.
    */
   void onAnimationFinished() {
      // Relies on child i being slot i's view, as set up in the constructor.
      listener.onSlotSelected( getChildAt( selected ), selected );
   }
}
