/*
 * One button placed around the centre of a ring selector, made from a single image view added
 * hidden to a parent. layoutOnCircle places it on an arc around the parent's centre, and fadeIn,
 * fadeOut and hide switch its visibility with short alpha animations. enlarge and shrink scale it
 * about its middle, and the enlarged flag makes them alternate so repeated calls do not restart an
 * animation. hitTest treats the view as a circle.
 */
package com.pelriro.ballmaze;

import android.graphics.drawable.Drawable;
import android.util.FloatMath;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

class OrbitRingItem {

   final RingSelector selector;
   private final ImageView view;
   private boolean selected;
   private boolean enlarged;
   private int offsetX;
   private int offsetY;

   public OrbitRingItem( RingSelector selector, ViewGroup parent, int idBackground ) {
      this.selector = selector;
      selected = false;
      enlarged = false;
      view = new ImageView( parent.getContext() );
      view.setBackgroundResource( idBackground );
      view.setScaleType( ImageView.ScaleType.CENTER );
      view.setVisibility( View.INVISIBLE );
      view.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
      parent.addView( view );
   }

   void setImage( int idImage ) {
      view.setImageResource( idImage );
   }

   /**
    * The centre is width/3 across and height/3 up or down from the box's middle, so the path is an
    * ellipse on a tall screen. For example, width 480, height 800, count 5 and slot 2 give an
    * angle of 180, so offsetX = 240 + 160 = 400 and offsetY = 400.
    */
   void layoutOnCircle( int left, int top, int right, int bottom, int slotCount, int slot, int count ) {
      int width = right - left;
      int height = bottom - top;
      Drawable background = view.getBackground();
      int backgroundWidth = background.getIntrinsicWidth();
      int backgroundHeight = background.getIntrinsicHeight();
      int halfBackgroundWidth = backgroundWidth / 2;
      int halfBackgroundHeight = backgroundHeight / 2;
      // slots are spread over a 220 degree arc starting at 70 degrees
      double angle = 70 + 220 * slot / ( count - 1 );
      angle = Math.toRadians( angle );
      // Subtracting the cosine and sine puts 90 degrees at the top, 180 at the right and 270 at
      // the bottom. The 70 to 290 arc therefore sweeps from upper left, through the right side, to
      // lower left, leaving a gap on the left.
      offsetX = width / 2 - ( int )( width / 3 * FloatMath.cos( ( float )angle ) );
      offsetY = height / 2 - ( int )( height / 3 * FloatMath.sin( ( float )angle ) );
      view.layout( offsetX - halfBackgroundWidth, offsetY - halfBackgroundHeight, 
                   offsetX + halfBackgroundWidth, offsetY + halfBackgroundHeight );
   }

   void hide( boolean animate ) {
      // fadeOut animates only a visible view. The visibility is set to INVISIBLE either way.
      if( animate ) {
         fadeOut();
      }
      view.setVisibility( View.INVISIBLE );
   }

   boolean isSelected() {
      return selected;
   }

   public boolean hitTest( int x, int y ) {
      Drawable d = view.getBackground();
      int w = d.getIntrinsicWidth();
      int h = d.getIntrinsicHeight();
      int w2 = w / 2;
      int h2 = h / 2;
      // Uses the same radius rule as the centre item: the mean of the half intrinsic sizes. The
      // layout bounds stay the same while enlarged, so hits still use the unscaled size.
      int r = ( w2 + h2 ) / 2;
      int dx = view.getLeft() + ( view.getWidth() / 2 ) - x;
      int dy = view.getTop() + ( view.getHeight() / 2 ) - y;
      return dx * dx + dy * dy < r * r;
   }

   void fadeOut() {
      // An already invisible view is skipped, so repeated calls do not restart the fade.
      if( view.getVisibility() != View.INVISIBLE ) {
         AlphaAnimation fade = new AlphaAnimation( 1.0F, 0.0F );
         fade.setDuration( 250L );
         fade.setInterpolator( new DecelerateInterpolator() );
         view.startAnimation( fade );
         view.setVisibility( View.INVISIBLE );
      }
   }

   void setBackground( int idBackground ) {
      view.setBackgroundResource( idBackground );
   }

   void fadeIn() {
      // Skipped when the view is already visible or when it is selected.
      if( ( view.getVisibility() != View.VISIBLE ) && !selected ) {
         AlphaAnimation fade = new AlphaAnimation( 0.0F, 1.0F );
         fade.setDuration( 250L );
         view.startAnimation( fade );
         view.setVisibility( View.VISIBLE );
      }
   }

   void enlarge() {
      if( !enlarged ) {
         enlarged = true;
         // Grows the view to 1.5 times its size about its own centre. Fill-after keeps the
         // enlarged look after the 250 ms animation ends, until shrink reverses it.
         ScaleAnimation scale = new ScaleAnimation( 1.0F, 1.5F, 1.0F, 1.5F, 
                                                    Animation.RELATIVE_TO_SELF, 0.5F, 
                                                    Animation.RELATIVE_TO_SELF, 0.5F );
         scale.setInterpolator( new DecelerateInterpolator() );
         scale.setDuration( 250L );
         scale.setFillAfter( true );
         view.startAnimation( scale );
      }
   }

   void shrink() {
      if( enlarged ) {
         enlarged = false;
         ScaleAnimation scale = new ScaleAnimation( 1.5F, 1.0F, 1.5F, 1.0F,
                                                    Animation.RELATIVE_TO_SELF, 0.5F, 
                                                    Animation.RELATIVE_TO_SELF, 0.5F );
         scale.setDuration( 250L );
         scale.setInterpolator( new DecelerateInterpolator() );
         scale.setFillAfter( true );
         view.startAnimation( scale );
      }
   }

}
