// Stand-in for the ffmpeg library's runner: hands on to the machine's ffmpeg binary and reports
// to the handlers on the main looper.
package e.d.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static volatile FFmpeg instance;

    public final Context context;
    public volatile String binary;

    public FFmpeg(Context context) {
        this.context = context;
    }

    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            synchronized (FFmpeg.class) {
                if (instance == null) {
                    instance = new FFmpeg(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Finds a runnable ffmpeg (/usr/bin/ffmpeg, else ffmpeg on PATH) in the background and
     * reports c() when found, b() when not.
     */
    public void loadBinary(final h handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                binary = find();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binary != null) {
                            handler.c();
                        } else {
                            handler.b();
                        }
                    }
                });
            }
        }, "ffmpeg-load").start();
    }

    public static String find() {
        for (String candidate : new String[]{"/usr/bin/ffmpeg", "ffmpeg"}) {
            if (runs(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    public static boolean runs(String candidate) {
        if (candidate.startsWith("/") && !new File(candidate).canExecute()) {
            return false;
        }
        try {
            Process process = new ProcessBuilder(candidate, "-version").redirectErrorStream(true).start();
            process.getOutputStream().close();
            process.getInputStream().readAllBytes();
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Runs ffmpeg with the arguments on a background thread. onStart() comes first, then each
     * output line (stderr merged) to b(line), then c(output) on exit code 0 or a(output)
     * otherwise, then a().
     */
    public void execute(final String[] cmd, final c_2 handler) {
        // Several commands may run at once here, whereas the library refuses a second command
        // while one is still running by throwing an exception.
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                boolean success = false;
                List<String> command = new ArrayList<>();
                String found = binary != null ? binary : find();
                command.add(found != null ? found : "ffmpeg");
                command.addAll(Arrays.asList(cmd));
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    // No answer to an overwrite prompt: ffmpeg reads end of input instead.
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String current = line;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.b(current);
                            }
                        });
                    }
                    success = process.waitFor() == 0;
                } catch (IOException e) {
                    output.append(e.getMessage());
                    Log.e("FFmpeg", "Could not run ffmpeg", e);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                final boolean succeeded = success;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            handler.c(output.toString());
                        } else {
                            handler.a(output.toString());
                        }
                        handler.a();
                    }
                });
            }
        }, "ffmpeg-execute").start();
    }
}
