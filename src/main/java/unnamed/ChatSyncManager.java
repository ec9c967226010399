/*
 * Runs chat synchronization on a background executor: each public trigger builds an action intent
 * and hands a SyncTask to TaskExecutor, which loads incoming messages page by page, sends unsent
 * ones, or refreshes delivery statuses. A load that completes goes on to a status refresh in the
 * same run, because the load branch rewrites the action at its end. Results reach listeners as
 * broadcasts through userStore. The chat session comes from chatStore, and persistence goes
 * through messageStore. Every task created shares the same three stores by reference.
 */
package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ChatSyncManager {

    private final UserStore userStore;
    private final StateProvider chatStore;
    private final MessageStore messageStore;

	public ChatSyncManager(UserStore userStore, StateProvider chatStore, MessageStore messageStore) {
		this.userStore = userStore;
		this.chatStore = chatStore;
		this.messageStore = messageStore;
	}

    /**
     * Queues a load with no child id extra, so the task treats it as a global load for the session
     * user.
     */
    public void loadMessages() {
        Intent intent = new Intent("ACTION_LOAD");
        SyncTask task = new SyncTask(intent, userStore, chatStore, messageStore);

        TaskExecutor.getInstance().execute(task);
    }

    public void sendMessages() {
        Intent intent = new Intent("ACTION_SEND");
        SyncTask task = new SyncTask(intent, userStore, chatStore, messageStore);

        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Stores the id under a per-chat preference key; for example, chat "42" becomes
     * "lastChatMessageId_42".
     */
    public void saveLastChatMessageId(String chatId, int lastChatMessageId) {
        Preferences.getInstance().putInt("lastChatMessageId_" + chatId,  lastChatMessageId);
    }

	/**
	 * Does the work for one intent, and its action string picks which blocks run.
	 */
	static class SyncTask implements Runnable {

	    private final Intent intent;
	    private final UserStore userStore;
	    private final StateProvider chatStore;
	    private final MessageStore messageStore;

        public SyncTask(Intent intent, UserStore userStore, StateProvider chatStore, MessageStore messageStore) {
            this.intent = intent;
            this.userStore = userStore;
            this.chatStore = chatStore;
            this.messageStore = messageStore;
        }

        /**
         * Returns quietly on a null intent; any action other than the three known strings does
         * nothing.
         */
        @Override
    	public void run() {
    		if (intent == null) return;

    		String action = intent.getAction();

    		if ("ACTION_LOAD".equals(action)) {
    			UserSession session = chatStore.get();

    			boolean isGlobal;
    			String childId = intent.getStringExtra("EXTRA_CHILD_ID");
    			// A missing child id means a global load for the session user; otherwise the query
    			// asks for that child's messages.
    			isGlobal = (childId == null);

    			boolean isHasNext = true;
    			// The first query uses -1 as its cursor, and each later page passes the smallest
    			// id seen on the page before.
    			long minId = -1;

    			while (isHasNext) {
	    			WebResult<List<GsonChatMessage>> response;

    				if (isGlobal && session != null) {
		    			response = new MessageQuery(session.getUserId(), minId).provide();

    				} else {
		    			response = new MessageQuery(childId, minId).provide();
    				}

	    			if (response.data == null || response.data.isEmpty()) {
	    				isHasNext = false;

	    			} else {
	    				isHasNext = false;
	    				// Starts at Integer.MAX_VALUE so the first id always becomes the page
	    				// minimum; for example, ids 50, 47 and 52 leave 47 as the next cursor.
	    				long minIdPerSync = Integer.MAX_VALUE;

		    			Collection<Long> messageIds = new ArrayList<>();
						for (GsonChatMessage cm : response.data) {
							if (cm.id < minIdPerSync) {
								minIdPerSync = cm.id;
							}
							messageIds.add(cm.id);
						}

		    			long retainedCount = messageStore.insert(messageIds);

		    			// keep paging from the smallest id while the counts differ
		    			if (retainedCount != response.data.size()) {
		    				isHasNext = true;
		    				minId = minIdPerSync;
		    			}

	    				// The whole page is saved whether or not another page follows.
	    				messageStore.save(response.data);
	    			}
    			}

			    // Only the per-child delivery call is wrapped in a try, so an exception from the
			    // global call ends the run before any broadcast.
			    if (isGlobal && session != null) {
				    new MarkDeliveredTask(session.getUserId(), "delivered").provide();

			    } else {

				    if (session != null) {
					    try {
						    new MarkDeliveredByParentTask(session.getUserId(), childId, "delivered").provide();

					    } catch (Exception ex) {
						    Timber.tag("ChatTask").e(ex, "Can't set message status by parent");
					    }

				    } else {
					    Timber.tag("ChatTask").d("Can't set message status for null user");
				    }
			    }

    			Intent intent = new Intent("ACTION_MESSAGES_LOADED");
    			userStore.broadcast(intent);

    			// Switches the action so the status block below also runs in this same pass.
    			action = "ACTION_STATUS";
    		}

    		if ("ACTION_SEND".equals(action)) {
    			UserSession session = chatStore.get();
    			// With no session, nothing is sent and no broadcast is made.
    			if (session == null) return;


    			List<GsonChatMessage> unsendMessages = messageStore.getUnsentMessages();
    			WebResult response;

    			for (GsonChatMessage message : unsendMessages) {

    				// Decided before any upload, so the choice of send call depends only on
    				// whether media was null at the start.
    				boolean onlyText = message.media == null;

    				if ("audio".equals(message.type)) {
    					String audioUrl = message.path;
    					// Only paths starting with "/" are uploaded as local files. On success the
    					// path becomes the returned url and the local file is deleted. On failure
    					// the message is marked as an error but is still sent below.
    					if (audioUrl != null && audioUrl.startsWith("/")) {
    						File audioFile = new File(message.path);

    						WebResult<UploadResult> uploadResult = new FileUpload(audioFile).provide();

    						if (uploadResult.code == 0) {
    							message.path = uploadResult.data.url;

    							audioFile.delete();
    						} else {
    							message.status = "error";
    						}
    					}
    				}

    				if (onlyText) {
    					response = new OutgoingTextSend(session.getUserId(), message).provide();
    				} else {
    					response = new OutgoingChatSend(session.getUserId(), message).provide();
    				}

    				// Codes 0 and -11 both count as accepted; any other code marks the message as
    				// an error before the batch save.
    				if (response.code != 0 && response.code != -11) {
    					message.status = "error";
    				}
    			}

    			// One save after the loop writes back every message, including any changed paths
    			// and statuses.
    			messageStore.save(unsendMessages);

    			Intent intent = new Intent("ACTION_MESSAGES_SENT");
    			userStore.broadcast(intent);
    		}

    		if ("ACTION_STATUS".equals(action)) {
    			UserSession session = chatStore.get();
    			if (session == null) return;

			    String childId = intent.getStringExtra("EXTRA_CHILD_ID");
			    boolean isGlobal = (childId == null);

    			List<Long> ids = messageStore.getPendingIds();

    			if (!ids.isEmpty()) {
    				Collection<Long> idsCollection = new ArrayList<>();
    				for (Long id : ids) {
    					// Only pending ids greater than 1503640 are queried; if none qualify, the
    					// query still runs with an empty collection.
    					if (id > 1503640L) {
    						idsCollection.add(id);
    					}
    				}

	    			WebResult<HashMap<Long, String>> response = new StatusQuery(session.getUserId(), idsCollection).provide();

	    			if (response.data != null) {
		    			HashMap<Long, String> statuses = response.data;

		    			messageStore.updateStatuses(statuses);

	                	Intent intent = new Intent("ACTION_STATUSES_UPDATED");
				        // A child-specific run adds the child id as the intent category, while a
				        // global run broadcasts with no category.
				        if (!isGlobal) {
				            intent.addCategory(childId);
				        }

	                	userStore.broadcast(intent);
	    			}
    			}
    		}
    	}
	}
}
