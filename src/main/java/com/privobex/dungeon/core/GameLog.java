/*
 * Formats each entry with a day/month/year timestamp, appends it to the log file and prints it
 * framed by dashes. Exception entries carry the full stack trace.
 */
package com.privobex.dungeon.core;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static logger that appends each entry to LOG_FILE, in the working directory, and echoes it to
 * standard output.
 */
public class GameLog {
    private static final String LOG_FILE = "game.log";
    private static final DateFormat df = new SimpleDateFormat("d/M/yyyy HH:mm:ss");

    public static void log(Exception exception) {
        out(stackToString(exception));
    }

    public static void out(String line) {
        try {
            String timeNow = df.format(new Date());
            // Opened in append mode and closed after every entry, so earlier entries remain and no
            // file handle is held between calls.
            FileWriter fw = new FileWriter(LOG_FILE, true);
            fw.write(timeNow + System.getProperty("line.separator") + line);
            System.out.println("---" + "\r\n" + timeNow + " " + line + "---" + "\r\n");
            fw.flush();
            fw.close();
        } catch (Exception e) {
            System.out.println(stackToString(e));
        }
    }

    private static String stackToString(Exception exception) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e) {
            // Returned if printing the stack trace itself throws.
            return "Could not print stack trace!";
        }
    }
}
