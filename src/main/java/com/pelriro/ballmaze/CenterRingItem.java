/*
 * Draws a centre button from two image views added to a parent view group: a background that holds
 * the press state and plays the animations, and an overlay image that starts hidden and can fade
 * in. layoutAt must run before animateIn, because it stores the centre point posX/posY that
 * animateIn moves the background back to. setState records a state number that restoreState
 * applies again later, and hitTest treats the background as a circle around its current centre.
 */
package com.pelriro.ballmaze;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class CenterRingItem {

   final RingSelector selector;
   final ImageView background;
   private final ImageView overlay;
   private boolean locked;
   /**
    * 0 is plain, 1 is pressed, and 2 sets the drawable's active state. The value is kept so
    * restoreState can apply it again.
    */
   private int state;
   int posX;
   int posY;

   CenterRingItem( RingSelector selector, ViewGroup parent, int idBackground, int idOverlay ) {
      this.selector = selector;
      locked = false;
      state = 0;
      // create background image
      background = new ImageView( parent.getContext() );
      background.setBackgroundResource( idBackground );
      background.setScaleType( ImageView.ScaleType.CENTER );
      background.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
      // create overlay image
      overlay = new ImageView( parent.getContext() );
      overlay.setImageResource( idOverlay );
      overlay.setScaleType( ImageView.ScaleType.CENTER );
      overlay.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
      overlay.setVisibility( View.INVISIBLE );
      // add both to the parent
      parent.addView( overlay );
      // Children added later are drawn on top by default, so the background is drawn over the
      // overlay.
      parent.addView( background );
   }

   void showOverlay() {
      // Fades the overlay from transparent to opaque over 500 ms, then makes it visible so it
      // stays shown once the animation ends.
      AlphaAnimation fade = new AlphaAnimation( 0.0F, 1.0F );
      fade.setDuration( 500L );
      overlay.startAnimation( fade );
      overlay.setVisibility( View.VISIBLE );
   }

   void setImage( int id ) {
      background.setImageResource( id );
   }

   /**
    * Only the width and height of the box are used, so the centre is measured from the parent's
    * origin and ignores left and top. Sizes come from the drawables' intrinsic sizes, not from
    * measurement. For example, a 480x800 box with a 100x100 background gives posX 240, posY 400
    * and bounds 190,350 to 290,450.
    */
   void layoutAt( int left, int top, int right, int bottom ) {
      int width = right - left;
      int height = bottom - top;
      Drawable backgroundDrawable = background.getBackground();
      int backgroundWidth = backgroundDrawable.getIntrinsicWidth();
      int backgroundHeight = backgroundDrawable.getIntrinsicHeight();
      int halfBackgroundWidth = backgroundWidth / 2;
      int halfBackgroundHeight = backgroundHeight / 2;
      // The overlay must already have an image; with none, getDrawable returns null and the next
      // line throws.
      Drawable overlayDrawable = overlay.getDrawable();
      int overlayWidth = overlayDrawable.getIntrinsicWidth();
      int overlayHeight = overlayDrawable.getIntrinsicHeight();
      int halfOverlayWidth = overlayWidth/2;
      int halfOverlayHeight = overlayHeight/2;
      posX = width / 2;
      posY = height / 2;
      background.layout( posX - halfBackgroundWidth, posY - halfBackgroundHeight,
                         posX + halfBackgroundWidth, posY + halfBackgroundHeight );
      overlay.layout( posX - halfOverlayWidth, posY - halfOverlayHeight,
                      posX + halfOverlayWidth, posY + halfOverlayHeight );
   }

   public void playAnimation( Animation animationToPlay ) {
      background.startAnimation( animationToPlay );
   }

   void animateIn( boolean enabled ) {
      if( locked ) {
         return;
      }
      setState( 0 );
      overlay.setVisibility( View.INVISIBLE );
      // Finds how far the background's current centre is from the stored home point. For example,
      // a centre at 260,380 with home 240,400 gives dx -20 and dy 20, and the offsets then snap
      // the view home.
      int cX = ( background.getLeft() + background.getRight() ) / 2;
      int cY = ( background.getTop() + background.getBottom() ) / 2;
      int dx = posX - cX;
      int dy = posY - cY;
      background.offsetLeftAndRight( dx );
      background.offsetTopAndBottom( dy );
      // A zero-length identity scale with fill-after replaces any transform still held from an
      // earlier animation, so the view draws at its natural size.
      ScaleAnimation scale = new ScaleAnimation( 1.0F, 1.0F, 1.0F, 1.0F );
      scale.setDuration( 0L );
      scale.setFillAfter( true );
      background.startAnimation( scale );
      boolean hidden = background.getVisibility() == View.INVISIBLE;
      background.setVisibility( View.VISIBLE );
      // Picks one of three cases. A hidden background that is enabled fades in; a visible one that
      // is enabled slides back from its old spot with an overshoot; when disabled, all animations
      // are cleared so the view simply jumps home.
      if( hidden && enabled ) {
         AlphaAnimation fade = new AlphaAnimation( 0.0F, 1.0F );
         fade.setDuration( 250L );
         background.startAnimation( fade );
      } else if( enabled ) {
         // Starts drawing at the old displaced spot (-dx,-dy) and moves to zero offset. The layout
         // has already moved, so no fill-after is needed.
         TranslateAnimation translate = new TranslateAnimation( -dx, 0.0F, -dy, 0.0F );
         translate.setDuration( 250L );
         translate.setInterpolator( new OvershootInterpolator() );
         translate.setFillAfter( false );
         background.startAnimation( translate );
      } else {
         background.clearAnimation();
         overlay.clearAnimation();
      }
   }

   /**
    * Uses the mean of half the intrinsic width and half the intrinsic height as the radius. For
    * example, 100x60 gives r = (50+30)/2 = 40, and a point counts as a hit only when its squared
    * distance is strictly less than 1600.
    */
   public boolean hitTest( int x, int y ) {
      Drawable d = background.getBackground();
      int w = d.getIntrinsicWidth();
      int h = d.getIntrinsicHeight();
      int w2 = w / 2;
      int h2 = h / 2;
      int r = ( w2 + h2 ) / 2;
      int dx = background.getLeft() + ( background.getWidth() / 2 ) - x;
      int dy = background.getTop() + ( background.getHeight() / 2 ) - y;
      return dx * dx + dy * dy < r * r;
   }

   public void restoreState() {
      setState( state );
   }

   void setBackground( int idBackground ) {
      background.setBackgroundResource( idBackground );
   }

   /**
    * An UNSPECIFIED spec lets the background take its natural size. getWidth and getHeight return
    * meaningful values only after this call.
    */
   public void measure() {
      background.measure( View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ),
                          View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ) );
   }

   void setState( int newState ) {
      // Only state 1 presses the view. Any other state, including 2, clears pressed before the
      // active check.
      background.setPressed( newState == 1 );
      if( newState == 2 ) {
         if( background.getBackground().isStateful() ) {
            // Replaces the drawable's whole state set with just the active state. It is applied
            // only when the drawable reacts to states.
            background.getBackground().setState( new int[]{ R.attr.state_active } );
         }
      }
      state = newState;
   }

   public int getWidth() {
      return background.getMeasuredWidth();
   }

   void setOverlayImage( int idOverlay ) {
      overlay.setImageResource( idOverlay );
   }

   public int getHeight() {
      return background.getMeasuredHeight();
   }

   public void hideOverlay() {
      overlay.clearAnimation();
      overlay.setVisibility( View.INVISIBLE );
   }

}
