package oracle.cluster.impl.common;

import java.io.File;

/**
 * Registry keys are joined with File.separator, so they contain backslashes only on Windows and
 * forward slashes on other platforms.
 */
public class sConstants {
  /**
   * Default path name for the ipmi device nodes
   */
  public final static String IPMI_SEARCH_PATHNAME = File.separator
      + "dev" + File.separator + "ipmi0";
  
  /**
   * Any key in Registry
   */
  public final static String ANY_REG_KEY = "any reg key";
  
  /**
   * Windows registry key for IPMI registration 
   */
  public final static String IPMI_REG_KEY = 
    "HKEY_LOCAL_MACHINE" + File.separator + "Software"
    + File.separator + "Microsoft" + File.separator + "WBEM"
    + File.separator + "CIMOM" + File.separator + "Providers"
    + File.separator + "IPMI"; 

  
  /** constant for checking ipmi driver on windows */
  public final static String IPMIDRV_REG_KEY = 
    "HKEY_LOCAL_MACHINE" + File.separator + "SYSTEM"
    + File.separator + "CurrentControlSet" + File.separator
    + "Service" + File.separator + "IPMIDrv";
}
