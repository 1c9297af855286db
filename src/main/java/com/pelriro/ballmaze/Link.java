/*
 * Connection between two cells that starts open. The close method shuts it, and no method opens it
 * again.
 */
package com.pelriro.ballmaze;

public class Link {

   boolean open = true;
   Cell cellA;
   Cell cellB;

   public Link( Cell a, Cell b ) {
      cellA = a;
      cellB = b;
   }

   public void close() {
      open = false;
   }

   public boolean isOpen() {
      return open;
   }

   public Cell getCellA() {
      return cellA;
   }

   public Cell getCellB() {
      return cellB;
   }

}
