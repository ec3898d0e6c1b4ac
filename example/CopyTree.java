/*
 * Copies the directory tree SRC into DEST by piping a listing of SRC's names into an archiving
 * command and unpacking the stream inside DEST, then prints DEST's sorted listing. Every command
 * passes through on, which wraps it in a non-interactive ssh call when a node is set, and then
 * through run. main must set the static node before calling on.
 */
import static oracle.ops.mgmt.nativesystem.sUnixCommands.*;

import java.io.File;

/**
 * Copies the tree SRC into DEST through a tar pipe, on this machine or, with NODE, on that node
 * through ssh, then lists DEST.
 * Usage: java -cp target/classes example/CopyTree.java SRC DEST [NODE]
 */
public class CopyTree {
  static String node;

  public static void main(String[] args) throws Exception {
    node = args.length > 2 ? args[2] : null;
    String src = new File(args[0]).getAbsolutePath();
    // With a node, DEST is passed as given because it is resolved on that node, not here.
    String dest = node == null ? new File(args[1]).getAbsolutePath() : args[1];
    run(on(MKDIR_PM + "755 " + dest));
    // Only the unpacking half is wrapped by on, so the archive stream flows from this machine into
    // ssh.
    run(CD + " " + src + " && " + LS + LS_1A_OPT + CMD_PIPE + CPIO_OAC + CMD_PIPE
        + "(" + on(CD + " " + dest + " && " + CPIO_IDMUC) + ")");
    System.out.print(run(on(LS + LS_1A_OPT + dest + CMD_PIPE + SORT_CMD + SORT_OPT)));
  }

  // Prefixes the command with the non-interactive ssh call to NODE, if one is given.
  static String on(String cmd) {
    return node == null ? cmd : SSH_CMD + NO_FALLBACK_TO_RSH + NO_PW_AUTHENTICATION
        + STRICT_HOST_KEY_CHECKING + NUM_PW_PROMPTS + " " + node + " '" + cmd + "'";
  }

  // Runs the line with SH -c, showing its error output; a failing status ends the program.
  static String run(String line) throws Exception {
    System.out.println("+ " + line);
    Process p = new ProcessBuilder(SH, "-c", line)
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // Output is read fully before waitFor, so a full pipe cannot stall the child.
    String out = new String(p.getInputStream().readAllBytes());
    int status = p.waitFor();
    if (status != 0) {
      System.exit(status);
    }
    return out;
  }
}
