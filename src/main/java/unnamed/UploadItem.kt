package unnamed

/** An item handed to an upload or a file share (FileUpload). */
interface UploadItem
