/*
 * Groups file extensions into five kinds: image, document, video, audio and 3D. Each kind is a
 * nested enum with a static check that scans its constants and compares without regard to case.
 * Callers ask one check at a time; no list is shared between the kinds.
 */
package eco.archivecms.domain.common.type;

import lombok.Getter;

/**
 * A record with no components, used here only as an enclosing namespace for the extension enums.
 */
public record Extensions() {

    @Getter
    public enum Images {
        JPG("jpg"),
        JPEG("jpeg"),
        PNG("png"),
        GIF("gif"),
        BMP("bmp"),
        TIFF("tiff"),
        TIF("tif"),
        RAW("raw"),
        PSD("psd"),
        AI("ai"),
        EPS("eps"),
        SVG("svg");

        private final String extension;

        Images(String extension) {
            this.extension = extension;
        }

        /**
         * Returns true when the argument equals any listed image extension ignoring case, so "JPG"
         * matches but ".jpg" does not because the dot is not stripped. A null argument gives
         * false, since equalsIgnoreCase(null) is false.
         */
        public static boolean isImage(String extension) {
            for (Images image : values()) {
                if (image.getExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Getter
    public enum Docs {
        PDF("pdf"),
        DOC("doc"),
        DOCX("docx"),
        PPT("ppt"),
        PPTX("pptx"),
        XLS("xls"),
        /**
         * HWP is the last constant, so its semicolon closes the list.
         */
        XLSX("xlsx"), HWP("hwp");


        private final String extension;

        Docs(String extension) {
            this.extension = extension;
        }

        /**
         * Same case-insensitive scan as isImage; "Pdf" returns true here.
         */
        public static boolean isDoc(String extension) {
            for (Docs doc : values()) {
                if (doc.getExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Getter
    public enum Videos {
        MP4("mp4"),
        AVI("avi"),
        MOV("mov"),
        MKV("mkv"),
        WMV("wmv"),
        FLV("flv");

        private final String extension;

        Videos(String extension) {
            this.extension = extension;
        }

        /**
         * Returns false for any value not among the six video extensions, including null and the
         * empty string.
         */
        public static boolean isVideo(String extension) {
            for (Videos video : values()) {
                if (video.getExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Getter
    public enum Audios {
        MP3("mp3"),
        WAV("wav"),
        AAC("aac"),
        OGG("ogg"),
        WMA("wma"),
        M4A("m4a");

        private final String extension;

        Audios(String extension) {
            this.extension = extension;
        }

        /**
         * Audio check with the same matching rules as the other kinds.
         */
        public static boolean isAudio(String extension) {
            for (Audios audio : values()) {
                if (audio.getExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Getter
    public enum ThreeD {
        OBJ("obj"),
        FBX("fbx"),
        GLTF("gltf"),
        GLB("glb"),
        /**
         * PDF also appears in Docs, so "pdf" makes both isDoc and is3D return true.
         */
        PDF("pdf");

        private final String extension;

        ThreeD(String extension) {
            this.extension = extension;
        }

        public static boolean is3D(String extension) {
            for (ThreeD threeD : values()) {
                if (threeD.getExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }
    }
}
