/*
 * Holds absolute paths and option fragments for Unix commands and for ssh/rsh calls, with some
 * values fixed once, at class initialization, from a system property, an environment variable or
 * files on local disk. The ssh option strings carry leading and trailing spaces so they can be
 * concatenated straight into a command line, and each becomes an empty string when its ssh variant
 * is detected.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;

public interface sUnixCommands {

  /**
   * Either a JVM system property or an environment variable named SRVM_USE_TECTIASSH enables
   * Tectia mode; only presence is checked, so any value, even an empty one, counts.
   */
  final static boolean isTectiaSsh    = System.getProperty("SRVM_USE_TECTIASSH") != null
         || System.getenv("SRVM_USE_TECTIASSH") != null;

  public static final String SH = "/bin/sh"; 
  /**
   * Checked once when the interface is initialized; a ksh installed in /usr/bin afterwards is not
   * picked up until the JVM restarts.
   */
  final static boolean isKshInStdLoc  = (new File("/usr/bin/ksh")).exists();
  public static final String KSH      = isKshInStdLoc ? "/usr/bin/ksh":"/bin/ksh";
  // Reflections SSH is detected by the presence of its server configuration file.
  final static boolean isReflectionsSSH =
         (new File("/etc/ssh2/sshd2_config")).exists();


  public static final String SSH_CMD  = "/usr/bin/ssh";
  public static final String SCP_CMD  = "/usr/bin/scp";

  // Ensure that fallback to rsh and prompting for a password never occurs
  public static final String NO_FALLBACK_TO_RSH = isReflectionsSSH ? "" :
   " -o FallBackToRsh=no ";
  /**
   * Omitted under either Reflections or Tectia, whereas NO_FALLBACK_TO_RSH is omitted only under
   * Reflections and the two options below only under Tectia.
   */
  public static final String NO_PW_AUTHENTICATION = (isReflectionsSSH || isTectiaSsh) ?
  			"" : " -o PasswordAuthentication=no ";

  public static final String STRICT_HOST_KEY_CHECKING =
  			(isTectiaSsh) ? "" : " -o StrictHostKeyChecking=yes ";

  public static final String NUM_PW_PROMPTS = (isTectiaSsh) ? "" :
  		  " -o NumberOfPasswordPrompts=0 ";

  public static final String RSH_CMD  = "/usr/bin/rsh";
  public static final String RCP_CMD  = "/usr/bin/rcp";

  public static final String CP       = "/bin/cp -p";
  public static final String MV       = "/bin/mv -f";
  public static final String RM       = "/bin/rm -f";
  public static final String MKDIR    = "/bin/mkdir -p";
  public static final String MKDIR_PM = "/bin/mkdir -p -m ";
  public static final String RMDIRP   = "/bin/rmdir -p";
  public static final String RMDIR    = "/bin/rmdir";
  public static final String RMDIRRECURSE = "/bin/rm -rf";
  public static final String LN       = "/bin/ln -fs";
  public static final String CAT      = "/bin/cat";
  public static final String DF       = "/bin/df -k";


  public static final String TRUE       = "/bin/true";


  public static final String CHMOD    = "/bin/chmod";

  public static final String LIBRARY_PATH  = "LD_LIBRARY_PATH";
  
  //Tar format.
  public static final String CPIO_OAC     = "/bin/tar cfpPZ - -T - ";
  /**
   * The create form above reads file names from standard input and writes the archive to standard
   * output, while this extract form reads the archive from standard input, so the two can be
   * joined with CMD_PIPE.
   */
  public static final String CPIO_IDMUC   = "/bin/tar xfBpPZ - ";

  public static final String CD = "cd";
  public static final String ROOT_DIR = "/";
  public static final String HOSTNAME_CMD  = "/bin/hostname";
  
  public static final String SUN_CLUSTER_INFO_UTL= "/usr/cluster/bin/scha_cluster_get";
  public static final String SUN_PRIVATELINK_NAME_OPT= " -O PRIVATELINK_HOSTNAME_NODE ";
  public static final String ORCL_CLUSTER_INFO_UTL= "/opt/ORCLcluster/bin/clspvtname";
  public static final String ORCL_PRIVATELINK_NAME_OPT= " -n ";

  public static final String TAR_CMD      = "/bin/tar";
  public static final String TAR_ARGS_CF  = "cf";
  public static final String TAR_ARGS_XF  = "xf";
  public static final String TAR_ARG_X    = "-X";
  public static final String TAR_ARG_I    = "-T";
  public static final String TAR_ARG_P    = "p";
  
  public static final String CMD_PIPE = "|";


  public static final String PING_CMD = "/bin/ping ";
  /**
   * Sends a single echo request; the caller must append the deadline value that follows -w.
   */
  public static final String PING_ARGS = " -c 1 -w ";

  public static final String XARGS_CMD = "/usr/bin/xargs";

  public static final String LS = "/bin/ls";
  /**
   * Lists one entry per line and includes dot files other than . and ..
   */
  public static final String LS_1A_OPT = " -1A ";

  public static final String SORT_CMD = "/bin/sort";
  public static final String SORT_OPT = " -u ";
  public static final String UMASK =  "umask";
  public static final String UMASK_S_FLAG =  "umask -S";

  public static final String CHGRP =  "/bin/chgrp";

  public static final String OFSUTIL_DEFAULT_LOC = "/sbin/";
  
  public static final String IFCONFIG_CMD = "/sbin/ifconfig -a";

}
