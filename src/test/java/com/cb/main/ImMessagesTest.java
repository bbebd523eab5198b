/*
 * Checks the IM MessageService taken from IMCore against the fake backend and the local message
 * store. The page helper turns the callback query into a blocking call by storing the listener's
 * list in an AtomicReference and awaiting it. It queries either a channel's newest messages or
 * those before a given message, and stored scans a channel's newest 50 messages for a text. In
 * every case shown, a channel is named by the two user ids joined with an underscore, smaller id
 * first. Sending depends on a signed-in user, so the sending tests log in first.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import callback.MessageListener;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.Status;
import com.cb.rtm.im.entity.custom.TextMessage;
import com.cb.rtm.im.service.MessageService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import app.db.im.ImDatabaseHelper;
import com.cb.rtm.im.db.IMMessageDbManager;
import model.ChatMessage;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IM messages are sent through RTM to the peer, kept in IMDatabase.db, paged, queried and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ImMessagesTest extends AppTestBase {
    private final MessageService messages = IMCore.getService(MessageService.class);

    private List<ChatMessage> page(long limit, String channelId, ChatMessage before) throws InterruptedException {
        AtomicReference<List<ChatMessage>> result = new AtomicReference<>();
        // Casting through List<?> lets the listener's list be used as List<ChatMessage>; the
        // elements are only checked when they are read.
        MessageListener listener = list -> result.set((List<ChatMessage>) (List<?>) list);
        // With no anchor message the query takes the channel's newest limit messages; otherwise it
        // pages back from before that message.
        if (before == null) messages.queryMessageList(limit, channelId, listener);
        else messages.queryMessageList(limit, before, listener);
        await(() -> result.get() != null);
        return result.get();
    }

    private ChatMessage stored(String channelId, String text) throws InterruptedException {
        for (ChatMessage m : page(50, channelId, null)) {
            // Every message scanned must hold a TextMessage; any other content type would throw
            // ClassCastException here.
            if (text.equals(((TextMessage) m.getContent()).getMessage_content())) return m;
        }
        return null;
    }

    @Test
    public void sentTextIsStoredReachesThePeerAndPagesAndDeletes() throws Exception {
        login("100001", "secret1");
        String channel = "100001_100002";
        // Clears the channel first so that messages left by earlier tests do not change the page
        // sizes counted below.
        messages.deleteMessageByChannel(channel);
        messages.sendMessage("100002", new TextMessage("hello Leo"));

        // The peer's inbox on the backend receives the message's JSON as its text, with the sender
        // as from and the channel id inside.
        await(() -> backend.peerMessages.containsKey("100002"));
        JsonObject received = backend.peerMessages.get("100002").get(0);
        assertEquals("100001", received.get("from").getAsString());
        JsonObject sent = JsonParser.parseString(received.get("text").getAsString()).getAsJsonObject();
        assertEquals("hello Leo", sent.getAsJsonObject("content").get("message_content").getAsString());
        assertEquals(channel, sent.get("channelId").getAsString());
        AtomicReference<ChatMessage> row = new AtomicReference<>();
        // Polls until the row is stored and its status has reached SUCCESS; stored throws
        // InterruptedException, which the lambda has to wrap.
        await(() -> {
            try {
                row.set(stored(channel, "hello Leo"));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return row.get() != null && row.get().getStatus() == Status.SUCCESS;
        });
        // A stored text message has type 1, here and in the serialized row checked by the next
        // test.
        assertEquals(1, row.get().getMessageType());

        // Two earlier messages: a page of 2 is the newest two, oldest first; the page before them holds the rest.
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 2; i++) {
            ChatMessage older = messages.generateIMMessage("100002", "100001", new TextMessage("older " + i));
            // Timestamps a minute back, 1 and 2 ms apart, put both messages before the sent one
            // with older 1 first, so a page of 2 is older 2 then the sent text.
            older.setTimestamp(now - 60_000 + i);
            messages.insertMessage(older, false);
        }
        List<ChatMessage> latest = page(2, channel, null);
        assertEquals(2, latest.size());
        assertEquals("older 2", ((TextMessage) latest.get(0).getContent()).getMessage_content());
        assertEquals("hello Leo", ((TextMessage) latest.get(1).getContent()).getMessage_content());
        // Paging back from the older of those two returns only older 1, the one message left
        // before it.
        List<ChatMessage> before = page(10, channel, latest.get(0));
        assertEquals(1, before.size());
        assertEquals("older 1", ((TextMessage) before.get(0).getContent()).getMessage_content());

        String id = row.get().getMessageId();
        assertEquals("hello Leo", ((TextMessage) messages.queryMessageByMessageId(id).getContent()).getMessage_content());
        messages.deleteMessage(row.get());
        assertNull(messages.queryMessageByMessageId(id));
        // After the sent message is deleted, the two older rows remain.
        assertEquals(2, page(10, channel, null).size());
    }

    @Test
    public void aMessageInsertedByItsPartsKeepsItsStatusAndTypeInItsSerializedForm() throws Exception {
        messages.insertMessage("100002", "100001", new TextMessage("by parts"), false);
        JsonObject row = JsonParser.parseString(stored("100001_100002", "by parts").getSerialized()).getAsJsonObject();
        // has is checked first so that a missing status field fails the assertion with null
        // instead of throwing.
        assertEquals("SUCCESS", row.has("status") ? row.get("status").getAsString() : null);
        assertEquals(1, row.get("messageType").getAsInt());
    }

    @Test
    public void sendToAnUnknownPeerIsStoredAsFailed() throws Exception {
        login("100001", "secret1");
        messages.sendMessage("999999", new TextMessage("anyone?"));
        AtomicReference<ChatMessage> row = new AtomicReference<>();
        await(() -> {
            try {
                row.set(stored("100001_999999", "anyone?"));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Waits until the status leaves SENDING, then requires FAIL; the backend must hold
            // nothing for the unknown peer.
            return row.get() != null && row.get().getStatus() != Status.SENDING;
        });
        assertEquals(Status.FAIL, row.get().getStatus());
        assertTrue(!backend.peerMessages.containsKey("999999"));
    }

    @Test
    public void withoutASignedInUserNothingIsSentOrStored() throws Exception {
        messages.sendMessage("100002", new TextMessage("nobody"));
        ChatMessage latest = messages.queryRecentReceiveMessage("100002");
        assertTrue(latest == null || !latest.getSerialized().contains("nobody"));
        // The short sleep gives any send that was started time to reach the backend before the
        // test checks that nothing arrived.
        Thread.sleep(200);
        assertTrue(backend.peerMessages.getOrDefault("100002", List.of()).stream()
                .noneMatch(m -> m.get("text").getAsString().contains("nobody")));
    }

    @Test
    public void upgradeKeepsTheStoredMessages() throws Exception {
        ChatMessage kept = messages.generateIMMessage("100001", "100003", new TextMessage("kept"));
        messages.insertMessage(kept, false);
        ImDatabaseHelper helper = new ImDatabaseHelper(RuntimeEnvironment.getApplication(), IMMessageDbManager.Entities.INSTANCE);
        // Runs the helper's upgrade from version 1 to 2 on the live database, then reads the
        // inserted message back by its id.
        helper.onUpgrade(helper.getWritableDb(), 1, 2);
        helper.close();
        assertEquals("kept", ((TextMessage) messages.queryMessageByMessageId(kept.getMessageId()).getContent()).getMessage_content());
    }
}
