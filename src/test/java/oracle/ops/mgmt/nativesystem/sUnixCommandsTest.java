/*
 * Runs the command constants of sUnixCommands through SH, as callers do, and checks their effects:
 * ssh options, ksh, mkdir with a mode and recursive remove, the archive pipe that copies a tree,
 * listing, ping and ifconfig. The shared helper sh merges error output into the result and fails
 * the test with the line and its output when the status is non-zero. Tests that need files work
 * under the TemporaryFolder rule, which removes its folder after each test.
 */
package oracle.ops.mgmt.nativesystem;

import static oracle.ops.mgmt.nativesystem.sUnixCommands.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class sUnixCommandsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  // Runs the line with SH -c as a caller does, expects success and returns its output.
  private static String sh(String line) throws Exception {
    Process p = new ProcessBuilder(SH, "-c", line).redirectErrorStream(true).start();
    // The "\\A" delimiter makes next return the whole stream as one token; with empty output
    // hasNext is false, so "" is returned.
    Scanner in = new Scanner(p.getInputStream()).useDelimiter("\\A");
    String out = in.hasNext() ? in.next() : "";
    // The stream is drained before waitFor, so a chatty command cannot block on a full pipe.
    assertEquals(line + "\n" + out, 0, p.waitFor());
    return out;
  }

  @Test
  public void sshOptionsForbidPrompts() throws Exception {
    String out = sh(SSH_CMD + NO_FALLBACK_TO_RSH + NO_PW_AUTHENTICATION + STRICT_HOST_KEY_CHECKING
        + NUM_PW_PROMPTS + " -G node1");
    assertTrue(out, out.contains("passwordauthentication no\n"));
    assertTrue(out, out.contains("stricthostkeychecking true\n"));
    assertTrue(out, out.contains("numberofpasswordprompts 0\n"));
  }

  @Test
  public void tectiaDropsOptionsItRejects() throws Exception {
    System.setProperty("SRVM_USE_TECTIASSH", "");
    try {
      URL classes = sUnixCommands.class.getProtectionDomain().getCodeSource().getLocation();
      // A loader with a null parent loads and initializes the class afresh while the property is
      // set, because the already loaded copy kept the values chosen at its first load.
      Class<?> fresh = Class.forName(sUnixCommands.class.getName(), true,
          new URLClassLoader(new URL[] {classes}, null));
      assertEquals("", fresh.getField("NO_PW_AUTHENTICATION").get(null));
      assertEquals("", fresh.getField("STRICT_HOST_KEY_CHECKING").get(null));
      assertEquals("", fresh.getField("NUM_PW_PROMPTS").get(null));
      // This option must keep the same value it has in the normally loaded class.
      assertEquals(NO_FALLBACK_TO_RSH, fresh.getField("NO_FALLBACK_TO_RSH").get(null));
    } finally {
      // Clearing the property in finally keeps it from leaking into other tests in the same JVM.
      System.clearProperty("SRVM_USE_TECTIASSH");
    }
  }

  @Test
  public void kshRuns() throws Exception {
    assertEquals("ok\n", sh(KSH + " -c 'print ok'"));
  }

  @Test
  public void mkdirWithModeThenRemove() throws Exception {
    File top = new File(tmp.getRoot(), "a");
    Path dir = new File(top, "b").toPath();
    // The parent a does not exist yet, so this one call must create both levels.
    sh(MKDIR_PM + "750 " + dir);
    assertEquals("rwxr-x---", PosixFilePermissions.toString(Files.getPosixFilePermissions(dir)));
    sh(RMDIRRECURSE + " " + top);
    assertFalse(top.exists());
  }

  @Test
  public void tarPipeCopiesTreeAndListsIt() throws Exception {
    File src = tmp.newFolder("src");
    File dst = tmp.newFolder("dst");
    // A hidden file checks that the listing includes dot entries.
    Files.write(new File(src, ".hidden").toPath(), "h".getBytes());
    Files.write(tmp.newFolder("src", "sub").toPath().resolve("s"), "s".getBytes());
    Path a = Files.write(new File(src, "a").toPath(), "a".getBytes());
    // A restrictive mode on a shows that permissions survive the copy.
    Files.setPosixFilePermissions(a, PosixFilePermissions.fromString("rw-r-----"));
    String pipe = LS + LS_1A_OPT + CMD_PIPE + CPIO_OAC + CMD_PIPE
        + "(" + CD + " " + dst + " && " + CPIO_IDMUC + ")";

    sh(CD + " " + src + " && " + pipe);
    assertEquals("s", new String(Files.readAllBytes(dst.toPath().resolve("sub/s"))));
    assertEquals("rw-r-----",
        PosixFilePermissions.toString(Files.getPosixFilePermissions(dst.toPath().resolve("a"))));
    List<String> names = Arrays.asList(sh(LS + LS_1A_OPT + dst + CMD_PIPE + SORT_CMD + SORT_OPT)
        .split("\n"));
    // Exactly three names means that . and .. are left out of the listing.
    assertEquals(3, names.size());
    assertTrue(names.toString(), names.containsAll(Arrays.asList(".hidden", "a", "sub")));

    // This is run directly instead of through sh, which would assert success; the failing cd must
    // stop the pipe and yield a non-zero status.
    Process missing = new ProcessBuilder(SH, "-c", CD + " " + src + "/missing && " + pipe).start();
    assertNotEquals(0, missing.waitFor());
  }

  @Test
  public void pingAndIfconfigSeeLoopback() throws Exception {
    sh(PING_CMD + PING_ARGS + "5 127.0.0.1");
    // The interface listing must include the loopback interface lo.
    assertTrue(sh(IFCONFIG_CMD).contains("lo: "));
  }
}
