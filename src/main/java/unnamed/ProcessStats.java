/*
 * Samples resource figures for the current process. CPU share comes from running top and parsing
 * its text, the open descriptor count from the entries under /proc/<pid>/fd, and the open-file
 * limit from /proc/<pid>/limits. The static methods are independent and return 0 when the data
 * cannot be read. getCpuUsage uses findCpuColumnIndex to locate the CPU column in top's header
 * before reading this process's row.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class ProcessStats {
    /**
     * Returns the index of the first whitespace-separated token containing "CPU", or -1. For "PID
     * USER %CPU" the tokens are PID, USER and %CPU, so the result is 2.
     */
    public static int findCpuColumnIndex(String str) {
        if (str.contains("CPU")) {
            String[] zSplit = str.split("\\s+");
            for (int i = 0; i < zSplit.length; i++) {
                if (zSplit[i].contains("CPU")) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Runs top, finds the CPU column in its header and reads it from this process's row,
    // averaged over the available cores.
    public static float getCpuUsage() {
        Process process = null;
        float parseFloat;
        try {
            try {
                // With the flag set, top runs one batch iteration limited to this pid and three
                // columns; otherwise the full single-iteration listing is read and filtered below.
                if (ApmConfigHolder.INSTANCE.isNewCpuRateEnabled()) {
                    process = Runtime.getRuntime().exec("top -n 1 -o PID,USER,%CPU -b -p " + android.os.Process.myPid());
                } else {
                    process = Runtime.getRuntime().exec("top -n 1");
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                int i = -1;
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    String strTrim = line.trim();
                    if (!TextUtils.isEmpty(strTrim)) {
                        // A header line resets the remembered column index. A data row is used
                        // only after some header has set that index, and only if the row starts
                        // with this process's pid.
                        int cpuColumnIndex = findCpuColumnIndex(strTrim);
                        if (cpuColumnIndex != -1) {
                            i = cpuColumnIndex;
                        } else if (strTrim.startsWith(String.valueOf(android.os.Process.myPid())) && i != -1) {
                            String[] zSplit = strTrim.split("\\s+");
                            if (zSplit.length > i) {
                                String str = zSplit[i];
                                if (str.endsWith("%")) {
                                    str = str.substring(0, str.lastIndexOf("%"));
                                }
                                // Divides by the core count, so "25%" on 4 processors gives 25 / 4
                                // = 6.25. A non-numeric value makes parseFloat throw, and the
                                // outer handler then destroys the process and rethrows.
                                parseFloat = Float.parseFloat(str) / Runtime.getRuntime().availableProcessors();
                                process.destroy();
                                return parseFloat;
                            }
                        }
                    }
                }
                // Output ended without a usable row.
                parseFloat = 0.0f;
                process.destroy();
                return parseFloat;
            } catch (IOException e) {
                e.printStackTrace();
                if (process == null) {
                    return 0.0f;
                }
                process.destroy();
                return 0.0f;
            }
        } catch (Throwable th) {
            if (process != null) {
                process.destroy();
            }
            throw th;
        }
    }

    public static int getOpenFileCount() {
        // Each entry is one open descriptor. listFiles returns null when the directory cannot be
        // listed, and that is reported as 0.
        File[] fileArrListFiles = new File("/proc/" + android.os.Process.myPid() + "/fd").listFiles();
        if (fileArrListFiles != null) {
            return fileArrListFiles.length;
        }
        return 0;
    }

    // Reads the soft limit of the "Max open files" row in /proc/<pid>/limits, 0 if unavailable.
    public static int getMaxOpenFiles() {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/limits", "r");
            while (true) {
                String line = randomAccessFile.readLine();
                if (line != null) {
                    if (line.startsWith("Max open files")) {
                        // A row like "Max open files 1024 4096 files" splits into six tokens, with
                        // the soft limit at index 3 and the hard limit at index 4. Any other token
                        // count returns 0.
                        String[] zSplit = line.split("\\s+");
                        if (zSplit.length != 6) {
                            try {
                                randomAccessFile.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            return 0;
                        } else {
                            line = zSplit[3];
                            if (TextUtils.isEmpty(line)) {
                                // When the soft-limit token is empty, the hard limit at index 4 is
                                // used instead.
                                line = zSplit[4];
                            }
                            if (!TextUtils.isEmpty(line)) {
                                // A non-numeric limit such as "unlimited" makes parseInt throw,
                                // and the NumberFormatException handler below turns that into 0.
                                int i = Integer.parseInt(line);
                                try {
                                    randomAccessFile.close();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                                return i;
                            }
                            try {
                                randomAccessFile.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            return 0;
                        }
                    }
                } else {
                    // The file ended without a "Max open files" row.
                    try {
                        randomAccessFile.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                    return 0;
                }
            }
        } catch (IOException | NumberFormatException e5) {
            e5.printStackTrace();
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                    return 0;
                }
            }
            return 0;
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            throw th;
        }
    }
}
