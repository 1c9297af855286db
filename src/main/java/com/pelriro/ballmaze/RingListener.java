/*
 * Callback contract for a slot gaining or losing selection, given its view and position.
 */
package com.pelriro.ballmaze;

import android.view.View;

public interface RingListener {

   public void onSlotSelected(View view, int position);

   public void onSlotDeselected(View view, int position);

}
