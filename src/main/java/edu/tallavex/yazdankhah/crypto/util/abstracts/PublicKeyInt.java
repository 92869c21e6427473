package edu.tallavex.yazdankhah.crypto.util.abstracts;

/**
 * decrypt takes no key argument, so any key it uses comes from the implementing object.
 */
public abstract interface PublicKeyInt
{
  public abstract String encrypt(String paramString1, String paramString2);
  
  public abstract String decrypt(String paramString);
  
  public abstract void printKey();
}
