/*
 * Animation listener that reports only the end of an animation, by calling the selector's
 * onAnimationFinished. Start and repeat events are ignored.
 */
package com.pelriro.ballmaze;

import android.view.animation.Animation;

class RingAnimationListener implements Animation.AnimationListener {
   
   final RingSelector selector; 
   
   RingAnimationListener(  RingSelector selector ) {
      this.selector = selector;
   }

   public void onAnimationEnd( Animation animation ) {
      selector.onAnimationFinished();
   }

   public void onAnimationRepeat( Animation animation ) {}

   public void onAnimationStart( Animation animation ) {}
   
}
