/*
 * Tables of attribute resource ids. Each DrawableStates_ constant is an index into the
 * DrawableStates array, and SlidingTab_orientation indexes the SlidingTab array.
 */
package com.pelriro.ballmaze;

public final class ResourceIds {

   public static final int DrawableStates_state_focused     = 0;
   public static final int DrawableStates_state_window_focused = 1;
   public static final int DrawableStates_state_enabled  = 2;
   public static final int DrawableStates_state_checkable   = 3;
   public static final int DrawableStates_state_checked     = 4;
   public static final int DrawableStates_state_selected    = 5;
   public static final int DrawableStates_state_active      = 6;
   public static final int DrawableStates_state_single   = 7;
   public static final int DrawableStates_state_first    = 8;
   public static final int DrawableStates_state_middle      = 9;
   public static final int DrawableStates_state_last     = 10;
   public static final int DrawableStates_state_pressed     = 11;
   public static final int SlidingTab_orientation     = 0;
   /**
    * The order of the entries must match the index constants above. For example,
    * DrawableStates_state_active is 6, so it selects the seventh entry.
    */
   public static final int[] DrawableStates = {
      0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
   };
   public static final int[] SlidingTab = {
      0x7f01000c
   };

}
