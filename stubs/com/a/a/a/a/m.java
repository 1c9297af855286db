package com.a.a.a.a;

/**
 * Stand-in for the licence library's callback: the answer of a licence check, each with the
 * reason that the check gives.
 */
public interface m {

   void a( int reason );

   void b( int reason );

   void c( int reason );
}
