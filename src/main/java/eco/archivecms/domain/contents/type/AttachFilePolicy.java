/*
 * Byte-size and count limits for uploaded files, kept as interface constants; each size is
 * megabytes times 1024 * 1024.
 */
package eco.archivecms.domain.contents.type;

public interface AttachFilePolicy {

    long MAX_TOTAL_FILE_SIZE = 99 * 1024 * 1024;
    long EDITOR_PHOTO_MAX_FILE_SIZE = 10 * 1024 * 1024;

    long ONE_MAX_FILE_SIZE = 10 * 1024 * 1024;

    long MAX_ITEM_SET_FILE_SIZE = 2 * 1024 * 1024;
    int MAX_ITEM_SET_FILE_COUNT = 1;

    int ITEM_THUMBNAIL_MEGABYTE = 2;
    /**
     * 1024 * 1024 * 2 gives 2,097,152 bytes, the same as MAX_ITEM_SET_FILE_SIZE.
     */
    long MAX_ITEM_THUMBNAIL_FILE_SIZE = 1024 * 1024 * ITEM_THUMBNAIL_MEGABYTE;

    int MAX_ITEM_PIECE_FILE_COUNT = 30;

}
