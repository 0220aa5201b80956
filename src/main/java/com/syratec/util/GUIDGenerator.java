/*
 * Produces random identifiers as uppercase hex strings through one shared instance. A random UUID
 * becomes 16 bytes, most significant half first, and each byte becomes two hex digits, giving 32
 * characters.
 */
package com.syratec.util;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * This class should create GUIDs for the system.
 */
public class GUIDGenerator
{
  private static final String RCSID = "$Id$";
  private static final GUIDGenerator instance = new GUIDGenerator();

  public static GUIDGenerator getSingleton()
  { return GUIDGenerator.instance; }

  public static String createGUIDFromBytes( byte digested[] )
  {
	if( digested == null )
	  return "<null>";

    StringBuilder buf = new StringBuilder();
	for(int i=0; i < digested.length; i++)
	{
      // Masking gives 0-255 instead of a negative value, and small values get a leading zero: byte
      // 10 becomes "0A" and byte -1 becomes "FF".
      int item = digested[i] & 0x00FF;
      if( item < 0x10 )
        buf.append( '0' );
      buf.append( Integer.toHexString(item) );
   }
   return buf.toString().toUpperCase();
  }

  public String createGUID()
  {
    UUID uid = UUID.randomUUID();
    byte digested[] = ByteBuffer.allocate(16).putLong(uid.getMostSignificantBits()).
                                         putLong(uid.getLeastSignificantBits()).
                                         array();
	return createGUIDFromBytes( digested );
  }

  public static String newGUID()
  { return getSingleton().createGUID(); }

  public static void main( String[] args )
  {
    try
    {
      GUIDGenerator gg = GUIDGenerator.getSingleton();
      // args[0] is the number of identifiers to print; any failure, a missing argument included,
      // prints its stack trace.
      for( int i=0; i < Integer.parseInt(args[0]); i++ )
         System.out.println(gg.createGUID());
    }
    catch( Exception e )
    { e.printStackTrace(); }
  }
}
