/*
 * Builds a width-by-height grid of Cell objects, then gathers every cell's links into one
 * board-wide list. The constructor must create the cells before the links, because createLinks
 * reads cells through getCell and passes this board to each cell's getLinks.
 */
package com.pelriro.ballmaze;

import java.util.ArrayList;
import java.util.Iterator;

public class Board {

   /**
    * Holds one row list per y. Each row is a list of cells indexed by x.
    */
   private final ArrayList cells = new ArrayList();
   private final int width;
   private final int height;
   public ArrayList links = new ArrayList();

   public Board( int width, int height ) {
      this.width = width;
      this.height = height;
      // Must follow createCells, because createLinks looks cells up with getCell.
      createCells();
      createLinks();
   }

   private void createCells() {
      for( int y = 0; y < height; y++ ) {
         cells.add( new ArrayList() );
         for( int x = 0; x < width; x++ ) {
            ( ( ArrayList )cells.get( y ) ).add( new Cell( x, y ) );
         }
      }
   }

   private void createLinks() {
      for( int y = 0; y < height; y++ ) {
         for( int x = 0; x < width; x++ ) {
            ArrayList cellLinks = getCell( x, y ).getLinks( this );
            Iterator iter = cellLinks.iterator();
            while( iter.hasNext() ) {
               Link link = ( Link )iter.next();
               // contains relies on equals, which Link does not override, so only the identical
               // Link object counts as a duplicate. The scan is linear, which makes building the
               // list quadratic in the number of links.
               if ( !links.contains( link ) ) {
                  links.add( link );
               }
            }
         }
      }
   }

   public Cell getCell( int x, int y ) {
      // Indexes the row first and then the column. Coordinates out of range throw
      // IndexOutOfBoundsException.
      return ( Cell )( ( ArrayList )cells.get( y ) ).get( x );
   }

   public ArrayList getLinks() {
      return links;
   }

   public int getWidth() {
      return width;
   }

   public int getHeight() {
      return height;
   }
}
