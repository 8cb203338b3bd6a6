public class Version {
	/**
	 * Read by name via reflection in Probe.start; renaming it yields "Unversioned".
	 */
	public static final String version = "1.0.13";
	public static final String date    = "Sat Dec 05 2015 15:02:26 on buildhost.example (Windows Server 2003 5.2)";
}
