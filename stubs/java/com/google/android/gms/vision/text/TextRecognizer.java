// Stand-in for com.google.android.gms.vision.text.TextRecognizer (Google Mobile Vision): each
// frame's luminance plane is turned upright, written as a PGM file and read by Debian's tesseract
// (tesseract-ocr, `tesseract <file> stdout --psm 6`); every line it reads becomes a TextBlock.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class TextRecognizer extends Detector<TextBlock> {
    private static final String TESSERACT = "tesseract";

    private final File workDir;

    private TextRecognizer(File workDir) {
        this.workDir = workDir;
    }

    /**
     * Reads the text with an external tesseract process and blocks the caller until the process
     * exits, unlike Mobile Vision's on-device recognizer. A failed run or an interruption gives an
     * empty result rather than an error.
     */
    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Frame.Metadata metadata = frame.getMetadata();
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        ByteBuffer buffer = frame.getGrayscaleImageData().duplicate();
        buffer.rewind();
        byte[] gray = new byte[width * height];
        buffer.get(gray);
        for (int turn = 0; turn < (metadata.getRotation() & 3); turn++) {
            gray = rotateClockwise(gray, width, height);
            int swap = width;
            width = height;
            height = swap;
        }
        File image = null;
        try {
            image = File.createTempFile("vision-frame", ".pgm", workDir);
            try (OutputStream out = new FileOutputStream(image)) {
                out.write(("P5\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                out.write(gray);
            }
            int id = 0;
            // Each nonblank output line becomes its own block, keyed from 0. Mobile Vision can
            // group several lines into one block.
            for (String line : runTesseract(image).split("\n")) {
                if (!line.trim().isEmpty()) {
                    blocks.append(id++, new TextBlock(line.trim()));
                }
            }
        } catch (IOException e) {
            return blocks;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return blocks;
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        return blocks;
    }

    /**
     * True when an executable tesseract is found on PATH, rather than when Mobile Vision's native
     * text dependencies are ready.
     */
    @Override
    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, TESSERACT).canExecute()) {
                return true;
            }
        }
        return false;
    }

    private static byte[] rotateClockwise(byte[] src, int width, int height) {
        byte[] dst = new byte[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dst[x * height + (height - 1 - y)] = src[y * width + x];
            }
        }
        return dst;
    }

    private static String runTesseract(File image) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(TESSERACT, image.getPath(), "stdout", "--psm", "6")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                output.write(chunk, 0, n);
            }
        }
        if (process.waitFor() != 0) {
            throw new IOException("tesseract exited with " + process.exitValue());
        }
        return output.toString("UTF-8");
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context.getCacheDir());
        }
    }
}
