/*
 * Checks that the IPMI device path and registry-key constants are built from parts joined by
 * File.separator, by splitting each one and comparing the pieces.
 */
package oracle.cluster.impl.common;

import static oracle.cluster.impl.common.sConstants.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.regex.Pattern;
import org.junit.Test;

public class sConstantsTest {
  private static String[] parts(String key) {
    // Quoting is needed because a backslash separator would otherwise act as a regex escape.
    return key.split(Pattern.quote(File.separator));
  }

  @Test
  public void pathAndKeysJoinedWithSeparator() {
    // The leading empty piece shows that the path starts with the separator.
    assertArrayEquals(new String[] {"", "dev", "ipmi0"}, parts(IPMI_SEARCH_PATHNAME));
    assertArrayEquals(new String[] {"HKEY_LOCAL_MACHINE", "Software", "Microsoft", "WBEM", "CIMOM",
        "Providers", "IPMI"}, parts(IPMI_REG_KEY));
    String[] drv = parts(IPMIDRV_REG_KEY);
    assertEquals(5, drv.length);
    assertEquals("HKEY_LOCAL_MACHINE", drv[0]);
    assertEquals("IPMIDrv", drv[4]);
  }
}
