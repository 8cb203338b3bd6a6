/*
 * Runs the whole probe in-process through Probe.main and Probe.startProbe, capturing standard
 * output and error in buffers that the assertions search. Each test gets a fresh temporary folder
 * for the log, pid and recovery files, and a free TCP port for the command port. Running probes
 * live on a background thread. start waits for the pid file, await polls the captured output for a
 * text, and stop calls Probe.stopProbe and checks that the thread ended and the pid file is gone.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import static org.junit.Assert.*;

import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ProbeTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The real streams are kept so restore can put them back; out and err collect everything
	 * printed during a test, across all of its probe runs.
	 */
	private final PrintStream stdout = System.out, stderr = System.err;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
	private Path log, pid;
	private int port;

	@Before
	public void capture() throws IOException {
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		log = tmp.getRoot().toPath().resolve("app.log");
		pid = tmp.getRoot().toPath().resolve("probe.pid");
		// Binding port 0 asks the system for a free port; the socket is closed at once so the
		// probe can bind that port itself.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
	}

	@After
	public void restore() {
		System.setOut(stdout);
		System.setErr(stderr);
		// Only the line-by-line test sets runtype, and clearing it here keeps it from reaching the
		// next test.
		System.clearProperty("runtype");
	}

	private Thread start(String... options) throws Exception {
		// options are appended after these defaults, and the recovery tests rely on a later
		// -recoveryfile replacing the empty one here.
		String[] base = { "-logfilename", log.toString(), "-commandport", "" + port, "-pidfile", pid.toString(), "-recoveryfile", "" };
		String[] args = new String[base.length + options.length];
		System.arraycopy(base, 0, args, 0, base.length);
		System.arraycopy(options, 0, args, base.length, options.length);
		Thread t = new Thread(() -> Probe.main(args));
		t.start();
		// Waits up to about 10 seconds (100 × 100 ms) for the pid file, and stops early if the
		// probe thread dies, as it does when startup fails.
		for (int i = 0; i < 100 && t.isAlive() && !Files.exists(pid); i++) Thread.sleep(100);
		return t;
	}

	private void await(String text) throws InterruptedException {
		// Both buffers are searched because messages go to each; if the text never arrives within
		// about 10 seconds, the failure message shows both.
		for (int i = 0; i < 100 && !(out.toString() + err).contains(text); i++) Thread.sleep(100);
		assertTrue(out + "\n" + err, (out.toString() + err).contains(text));
	}

	private void stop(Thread t) throws InterruptedException {
		// Joining for up to 10 seconds and then checking the pid file proves that shutdown both
		// ends the thread and removes the file.
		Probe.stopProbe(new String[0]);
		t.join(10000);
		assertFalse(t.isAlive() || Files.exists(pid));
	}

	private String send(String command) throws IOException {
		// Opens a new connection for each command and returns only the first line of the reply.
		try (Socket s = new Socket("localhost", port); PrintWriter w = new PrintWriter(s.getOutputStream(), true)) {
			w.println(command);
			return new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
		}
	}

	@Test
	public void infoOptions() throws Exception {
		Probe.main(new String[] { "-version" });
		assertTrue(out.toString().contains("1.0.13\nJar Build Date: Sat Dec 05 2015"));
		Probe.main(new String[] { "-help" });
		assertTrue(out.toString().contains("-logfilename") && out.toString().contains("-commandport"));
		Path props = tmp.newFile().toPath();
		Files.writeString(props, "# comment\nParserMaxEventSize : 5\nLogFileName : 'from.log'\n");
		// The props file sets ParserMaxEventSize to 5 and the command line sets it to 100.
		// -dumpprops shows 100, so command-line options win, and the quotes around from.log are
		// removed.
		Probe.main(new String[] { "-propsfile", props.toString(), "-parsermaxeventsize", "100", "-dumpprops" });
		assertTrue(out.toString().contains("ParserMaxEventSize : 100\n") && out.toString().contains("LogFileName : from.log\n"));
		// A non-numeric value for an integer option and an unknown flag each make main return with
		// a message on standard error instead of throwing.
		Probe.main(new String[] { "-parsermaxeventsize", "abc" });
		Probe.main(new String[] { "-nosuchoption", "x" });
		assertTrue(err.toString().contains("-parsermaxeventsize needs a whole number") && err.toString().contains("Unknown option: -nosuchoption"));
	}

	@Test
	public void commandPortShutsDownAndPidFileGoes() throws Exception {
		Files.writeString(log, "");
		Thread t = start();
		// The pid file holds this JVM's process id and a newline, because the probe runs in the
		// test's own process.
		assertEquals(ProcessHandle.current().pid() + "\n", Files.readString(pid));
		// An unknown command still gets a reply, and the probe keeps running, as the next command
		// shows.
		assertTrue(send("nosuchcommand").startsWith("Unknown command"));
		// shutdown_probe alone ends the probe here; stopProbe is never called.
		assertEquals("Probe shutting down", send("shutdown_probe"));
		t.join(10000);
		assertFalse(t.isAlive() || Files.exists(pid));
	}

	@Test
	public void unsupportedEncodingEndsTheProbe() {
		// Runs on the test thread: with an unknown encoding, main prints the error and returns
		// instead of starting.
		Probe.main(new String[] { "-encodingstandard", "NOPE", "-commandport", "" + port });
		assertTrue(err.toString().contains("The encoding: NOPE is not supported"));
	}

	@Test
	public void sendsEachCompleteLineAsAnEvent() throws Exception {
		System.setProperty("runtype", "test");
		// "a b" is a complete line and the empty line gives no event. "partial" has no newline
		// yet, so it is sent only once " end\n" completes it as "partial end".
		Files.writeString(log, "a b\n\npartial");
		Thread t = new Thread(() -> Probe.startProbe(new String[] { "-logfilename", log.toString(), "-commandport", "" + port,
			"-pidfile", pid.toString(), "-recoveryfile", "" }));
		t.start();
		await("Event {Token1=a, Token2=b}");
		Files.writeString(log, " end\n", StandardOpenOption.APPEND);
		await("Event {Token1=partial, Token2=end}");
		stop(t);
		// Exactly two events: the empty line produced none, and partial was not sent before its
		// newline arrived.
		assertEquals(2, out.toString().split("Event ").length - 1);
	}

	@Test
	public void resumesFromRecoveryFileOrSkipsOnCleanStart() throws Exception {
		// The recovery file does not exist until the probe first saves a position.
		String reco = tmp.getRoot() + "/probe.reco";
		Files.writeString(log, "one\n");
		Thread t = start("-recoveryfile", reco);
		await("Event {Token1=one}");
		stop(t);
		Files.writeString(log, "two\n", StandardOpenOption.APPEND);
		// The second run resumes after "one" from the saved position, so only "two" is sent.
		t = start("-recoveryfile", reco);
		await("Event {Token1=two}");
		stop(t);
		Files.writeString(log, "three\n", StandardOpenOption.APPEND);
		t = start("-recoveryfile", reco, "-cleanstart", "true");
		// With -cleanstart, "three" is skipped. The loop waits until the recovery file holds the
		// log's full size, "one\ntwo\nthree\n" being 4 + 4 + 6 = 14 bytes, which shows that
		// reading starts at the end before "four" is appended.
		for (int i = 0; i < 100 && !Files.readString(Path.of(reco)).equals("" + Files.size(log)); i++) Thread.sleep(100);
		Files.writeString(log, "four\n", StandardOpenOption.APPEND);
		await("Event {Token1=four}");
		stop(t);
		// The whole standard output must be these three events, so "three" was never sent.
		assertEquals("Event {Token1=one}\nEvent {Token1=two}\nEvent {Token1=four}\n", out.toString());
	}

	@Test
	public void survivesCorruptRecoveryTruncationAndReplacementUntilDeleted() throws Exception {
		Path reco = tmp.newFile().toPath();
		// A recovery file without a number is reported as corrupted, and reading starts from the
		// beginning, so both one and two arrive.
		Files.writeString(reco, "junk");
		Files.writeString(log, "one\ntwo\n");
		Thread t = start("-recoveryfile", reco.toString());
		await("Event {Token1=two}");
		assertTrue(out.toString().startsWith("ProbeWatch [INFORMATIONAL] Corrupted recovery file"));
		// Rewriting the log as "x\n" (2 bytes, fewer than the 8 already read from "one\ntwo\n")
		// counts as truncation, and the file is read from the start.
		Files.writeString(log, "x\n");
		await("Event {Token1=x}");
		Path other = tmp.newFile().toPath();
		Files.writeString(other, "abc\n");
		// The replacement's size (4 bytes) is not below the 2 bytes read so far, so only its being
		// a different file can cause the second reopening counted below.
		Files.move(other, log, StandardCopyOption.REPLACE_EXISTING);
		await("Event {Token1=abc}");
		assertEquals(2, out.toString().split("Log file truncated or overwritten: reopening").length - 1);
		// Deleting the log ends the probe by itself: the thread ends and the pid file goes without
		// stopProbe.
		Files.delete(log);
		t.join(10000);
		assertFalse(t.isAlive() || Files.exists(pid));
		assertTrue(out.toString().contains("Log file disappeared") && err.toString().contains("ERROR File " + log + " was deleted"));
	}

	@Test
	public void unwritableRecoveryFileEndsTheProbe() throws Exception {
		Files.writeString(log, "one\n");
		// A folder given as the recovery file cannot be written as a file, so the probe ends on
		// its own and reports a MAJOR ProbeWatch.
		Thread t = start("-recoveryfile", tmp.newFolder().toString());
		t.join(10000);
		assertFalse(t.isAlive() || Files.exists(pid));
		assertTrue(out.toString().contains("ProbeWatch [MAJOR] Unable to read or write to recovery file"));
	}
}
