package com.a.a.a.a;

/**
 * Stand-in for the licence service, which cannot be had here: every check is refused. Nothing
 * makes it answer otherwise.
 */
public class LicenceChecker {

   public static final int NOT_LICENSED = 1;

   /**
    * Answers at once through the refusal, b.
    */
   public void checkAccess( m callback ) {
      callback.b( NOT_LICENSED );
   }
}
