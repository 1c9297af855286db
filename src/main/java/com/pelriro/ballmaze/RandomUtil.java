/*
 * Uses one shared Random to pick an int in the range zero to max exclusive, or a uniformly chosen
 * list element. An empty list makes nextInt throw IllegalArgumentException.
 */
package com.pelriro.ballmaze;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtil {

   static Random random = new Random();

   public static int randomInt( int max ) {
      return random.nextInt( max );
   }

   public static Object randomElement( ArrayList list )  {
      return list.get( randomInt( list.size() ) );
   }
}
