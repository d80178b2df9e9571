/*
 * Starts the collection processing pipeline from its XML descriptor over two input files. Because
 * RunCPE.main hands back no result, a log4j appender catches the OUTPUT log lines, and the test
 * polls until both dose values arrive or the wait runs out.
 */
package torderen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunCPETest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void processesEveryDocumentOfTheInputFolder() throws Exception {
        // The descriptor reads the folder "input" beside where RunCPE runs.
        File input = new File("input");
        input.mkdir();
        Files.write(new File(input, "a.txt").toPath(), "Severe pain after 75mg.".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(input, "b.txt").toPath(), "Fever, took 20mg.".getBytes(StandardCharsets.UTF_8));
        File rules = folder.newFile("rules.txt");
        Files.write(rules.toPath(), "r1\tEXTRACT\ttoken:\\b(\\d+)mg\tcpeDose:$1 mg\nr2\tOUTPUT\tcpeDose\n".getBytes(StandardCharsets.UTF_8));

        // A synchronised list is used because log events may arrive on the pipeline's own threads
        // while the loop below reads its size.
        final List<String> doses = Collections.synchronizedList(new ArrayList<String>());
        Logger logger = Logger.getLogger("torderen");
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                String message = event.getRenderedMessage();
                if (message.startsWith("OUTPUT set true for:cpeDose=")) {
                    // The value lies between the first '=' and the first ','; "OUTPUT set true
                    // for:cpeDose=75 mg, ..." gives "75 mg".
                    doses.add(message.substring(message.indexOf('=') + 1, message.indexOf(',')));
                }
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        };
        logger.addAppender(appender);
        try {
            String descriptor = new File(getClass().getResource("/desc/CPEDescriptor.xml").toURI()).getPath();
            RunCPE.main(new String[] {descriptor, rules.getPath()});
            // Waits at most 600 × 100 ms = 60 s, and stops as soon as both documents have logged a
            // dose.
            for (int i = 0; i < 600 && doses.size() < 2; i++) {
                Thread.sleep(100);
            }
        } finally {
            // The appender is removed even if the run fails, so later tests do not feed this list.
            logger.removeAppender(appender);
        }
        // The two documents can finish in either order, so the values are sorted before the
        // comparison.
        Collections.sort(doses);
        assertEquals("[20 mg, 75 mg]", doses.toString());
    }
}
