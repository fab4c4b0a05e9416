/*
 * Takes the next batch from the work item's session store and either uploads its chunks or, when
 * the batch is not uploadable, deletes its files and subtracts their sizes from the store's size
 * tracker. Before any chunk is sent, a session without an upload id gets one from the uploader,
 * and the session is then serialized to its session file so the id persists. Every outcome is
 * returned as a Result: FALSE with the exception on the first UploadException, otherwise the
 * success flag.
 */
package com.obsatro.online.sdk.common.internal;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Uploads the chunks of the next batch, or deletes the batch's files when it is not uploadable.
 */
public final class BatchUploadTask implements Callable {

    public final Work work;
    public final Uploader uploader;
    public final String identity;

    public BatchUploadTask(Work work, Uploader uploader, String identity) {

        super();
        this.work = work;
        this.uploader = uploader;
        this.identity = identity;
    }

    @Override
    public final Object call() {

        Work rv = this.work;
        WorkItem item = (WorkItem) rv;
        Session session = item.getSession();
        SessionStore store = item.store;
        boolean success = false;
        Batch batch = store.nextBatch(0);
        boolean uploadable = batch.isUploadable();
        List files = batch.files;
        if (uploadable) {
            Uploader uploader = this.uploader;
            // An upload id of zero or below means no server session exists yet.
            if (session.uploadId <= 0L) {
                try {
                    long uploadId = session.uploadId = uploader.createUploadSession(session);
                    WorkItem workItem = (WorkItem) rv;
                    Session storedSession = workItem.getSession();
                    storedSession.uploadId = uploadId;
                    File sessionFile = workItem.sessionFile;
                    FileStore.write(sessionFile, SessionSerializer.serialize(storedSession), workItem.options);
                } catch (UploadException e) {
                    return new Result<>(Boolean.FALSE, e);
                }
            }

            Iterator iterator = batch.chunks.iterator();

            while (iterator.hasNext()) {
                Chunk chunk = (Chunk) iterator.next();
                chunk.uploadId = session.uploadId;
                chunk.identity = new Identity(this.identity);

                try {
                    uploader.uploadChunk(chunk, session);
                    // Set only after a chunk uploads, so a batch with no chunks returns FALSE and
                    // keeps its files.
                    success = true;
                } catch (UploadException e) {
                    // Stops at the first failed chunk; chunks already sent stay sent and no files
                    // are removed.
                    return new Result<>(Boolean.FALSE, e);
                }

            }

            if (success) {
                store.removeFiles(files);
            }

            return new Result<>(Boolean.valueOf(success));
        }
        if (files.size() > 0) {

            Iterator fileIterator = files.iterator();
            while (fileIterator.hasNext()) {
                File file = (File) fileIterator.next();
                long fileSize = file.length();
                // The tracker is reduced only for files that were actually deleted.
                if (file.delete()) {
                    store.sizeTracker.subtract(fileSize);
                }
            }
        }
        return new Result<>(Boolean.TRUE);
    }
}
