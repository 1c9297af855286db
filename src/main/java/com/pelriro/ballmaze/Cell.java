/*
 * Holds a fixed grid position and builds its links to neighbours once, on demand, from the Board
 * passed to getLinks. That board must be the one holding this cell, because neighbours are looked
 * up there by coordinate and matched back to this cell by identity.
 */
package com.pelriro.ballmaze;

import java.util.ArrayList;
import java.util.Iterator;

public class Cell {

   final int x;
   final int y;
   /**
    * Raw list of Link objects, null until getLinks first runs; addLink reads a neighbour's null
    * here as "has not built its links yet".
    */
   ArrayList links;

   public Cell( int x, int y ) {
      this.x = x;
      this.y = y;
   }

   /**
    * Links to the left, right, upper and lower neighbours on the board, made once. A neighbour
    * that made its links first hands over its Link, so both cells hold the same object.
    */
   public ArrayList getLinks( Board board ) {
      if( links == null ) {
         links = new ArrayList();
         addLink( board, x - 1, y );
         addLink( board, x + 1, y );
         addLink( board, x, y - 1 );
         addLink( board, x, y + 1 );
      }
      return links;
   }

   private void addLink( Board board, int nx, int ny ) {
      if( nx < 0 || ny < 0 || nx >= board.getWidth() || ny >= board.getHeight() ) {
         return;
      }
      Cell other = board.getCell( nx, ny );
      // A shared Link can only exist if the neighbour built its links first; otherwise a new Link
      // is made here, and the neighbour picks this one up when it builds later.
      if( other.links != null ) {
         Iterator iter = other.links.iterator();
         while( iter.hasNext() ) {
            Link link = ( Link )iter.next();
            if( link.getCellA() == this || link.getCellB() == this ) {
               links.add( link );
               return;
            }
         }
      }
      links.add( new Link( this, other ) );
   }
}
