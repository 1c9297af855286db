/*
 * Unit tests on a 3 by 2 Board: links join only adjacent cells and appear once, neighbouring cells
 * share one Link object, getCell rejects coordinates off the grid, and RandomUtil.randomElement
 * picks from a list and rejects an empty one.
 */
package com.pelriro.ballmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class BoardTest {

   /**
    * JUnit makes a new test instance for each method, so each test gets a fresh board and a link
    * closed in one test stays open in another.
    */
   Board board = new Board( 3, 2 );

   @Test
   public void boardHoldsCellsAndEachLinkOnce() {
      HashSet pairs = new HashSet();
      for( Object o : board.getLinks() ) {
         Link link = ( Link )o;
         Cell a = link.getCellA();
         Cell b = link.getCellB();
         // Each link joins two cells one step apart in x or y, never diagonally.
         assertEquals( 1, Math.abs( a.x - b.x ) + Math.abs( a.y - b.y ) );
         assertTrue( pairs.add( new HashSet( Arrays.asList( a, b ) ) ) );
      }
      // A 3 by 2 grid has 2 horizontal links in each of 2 rows and 3 vertical links: 4 + 3 = 7.
      assertEquals( 7, pairs.size() );
      Cell corner = board.getCell( 2, 1 );
      assertEquals( 2, corner.x );
      assertEquals( 1, corner.y );
      ArrayList links = corner.getLinks( board );
      assertEquals( 2, links.size() );
      // Corner (2,1) builds left then up, giving (1,1) and (2,0). (1,1) lists left, right, up, so
      // its index 1 is the link to (2,1). (2,0) lists left, down, so its index 1 is also the link
      // to (2,1).
      assertSame( links.get( 0 ), board.getCell( 1, 1 ).getLinks( board ).get( 1 ) );
      assertSame( links.get( 1 ), board.getCell( 2, 0 ).getLinks( board ).get( 1 ) );
   }

   @Test
   public void closingASharedLinkShowsThroughBothCells() {
      // Index 0 of (0,0) is its right link, since left and up are off the grid; for (1,0), index 0
      // is its left link, which is the same object.
      Link link = ( Link )board.getCell( 0, 0 ).getLinks( board ).get( 0 );
      assertTrue( link.isOpen() );
      link.close();
      assertFalse( ( ( Link )board.getCell( 1, 0 ).getLinks( board ).get( 0 ) ).isOpen() );
   }

   @Test( expected = IndexOutOfBoundsException.class )
   public void cellOutsideTheGridThrows() {
      board.getCell( 3, 0 );
   }

   @Test
   public void randomElementPicksFromTheList() {
      ArrayList list = new ArrayList( Arrays.asList( "a", "b" ) );
      assertTrue( list.contains( RandomUtil.randomElement( list ) ) );
   }

   @Test( expected = IllegalArgumentException.class )
   public void randomElementOfEmptyListThrows() {
      RandomUtil.randomElement( new ArrayList() );
   }
}
