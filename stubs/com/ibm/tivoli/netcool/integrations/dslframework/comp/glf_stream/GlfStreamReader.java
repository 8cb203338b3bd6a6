// Stand-in for the DSL framework's GLF stream reader: tails the log file by byte position.
package com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream;

import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientInfo;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

public class GlfStreamReader implements Processor {

	private final ProbeClientInfo info;
	private final Path logFile;
	private final Path recoveryFile;
	// Kept between polls: it remembers the byte order that a UTF-16 file's mark gave.
	private final CharsetDecoder decoder;
	private long position = -1;
	private long saved = -1;
	private Object fileKey;

	public GlfStreamReader(ProbeClientInfo info) {
		this.info = info;
		logFile = Path.of(info.logFileName());
		recoveryFile = Path.of(info.recoveryFile());
		decoder = info.charset().newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
	}

	@Override
	public void process(Exchange exchange) throws Exception {
		if (position < 0) firstPoll();
		if (!Files.exists(logFile)) throw new GlfFileDeletedException("File " + info.logFileName() + " was deleted");
		try {
			BasicFileAttributes attributes = Files.readAttributes(logFile, BasicFileAttributes.class);
			if (attributes.size() < position || (fileKey != null && !fileKey.equals(attributes.fileKey()))) {
				position = 0;
				fileKey = attributes.fileKey();
				decoder.reset();
				throw new GlfFileContentReplacedException("File " + info.logFileName() + " is truncated or overwritten, thus it needs to be re-opened");
			}
			fileKey = attributes.fileKey();
			exchange.getIn().setBody(readLines(attributes.size()));
		} catch (IOException e) {
			throw new GlfEndpointException("Unable to read " + info.logFileName() + ": " + e.getMessage(), e);
		}
		if (!info.recoveryFile().isBlank() && position != saved) {
			try {
				Files.writeString(recoveryFile, Long.toString(position));
			} catch (IOException e) {
				throw new GlfRecoveryFileInaccessibleException("Unable to write recovery file " + info.recoveryFile(), e);
			}
			saved = position;
		}
	}

	private void firstPoll() throws GlfEndpointException {
		position = 0;
		if (info.cleanStart()) {
			try {
				position = Files.size(logFile);
			} catch (IOException e) {
				// no log file yet: the next check reports it
			}
			return;
		}
		if (info.recoveryFile().isBlank() || !Files.exists(recoveryFile)) return;
		String text;
		try {
			text = Files.readString(recoveryFile).trim();
		} catch (IOException e) {
			throw new GlfRecoveryFileInaccessibleException("Unable to read recovery file " + info.recoveryFile(), e);
		}
		try {
			position = saved = Long.parseLong(text);
		} catch (NumberFormatException e) {
			throw new GlfRecoveryFileCorruptedException("Recovery file " + info.recoveryFile() + " holds no position: " + text);
		}
	}

	/**
	 * Decodes one character at a time so that the position moves only past complete lines.
	 */
	private List<String> readLines(long size) throws IOException {
		ByteBuffer in = ByteBuffer.allocate((int) (size - position));
		try (FileChannel channel = FileChannel.open(logFile)) {
			while (in.hasRemaining() && channel.read(in, position + in.position()) > 0) ;
		}
		in.flip();
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		CharBuffer chars = CharBuffer.allocate(2);
		int end = 0;
		int room = 1;
		while (true) {
			CoderResult result = decoder.decode(in, chars.clear().limit(room), false);
			chars.flip();
			if (chars.length() == 0 && result.isUnderflow()) break;
			// a surrogate pair needs room for two
			room = chars.length() == 0 ? 2 : 1;
			if (chars.length() == 1 && chars.get(0) == '\n') {
				lines.add(line.toString());
				line.setLength(0);
				end = in.position();
			} else line.append(chars);
		}
		position += end;
		return lines;
	}
}
