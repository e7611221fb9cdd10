/*
 * Saves and restores seven tables as one Base64-encoded JSON file at a fixed path under the
 * storage root. createBackup reads each table through SQLiteDatabase and puts its JSON under a
 * lowercase table key, next to "DbVersion" set to "38". restoreBackup reverses that: it decodes
 * the file, rejects versions above 38, parses all seven arrays, then deletes and reinserts the
 * rows through the ContentResolver. Both methods return false when StorageHelper reports no
 * storage, so callers only get a success flag.
 */
package com.obnero.scorekeeper.basketball.ui.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.util.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackupDataHelper {

    /**
     * Returns true only when every table was parsed, cleared and reinserted. It returns false for
     * unavailable storage, a version above 38, or an IOException or JSONException; those
     * exceptions are printed and swallowed.
     */
    public static boolean restoreBackup(Context context, ContentResolver resolver) {
        boolean result = false;
        StorageHelper helper = new StorageHelper(context);
        try {
            if (helper.isStorageAvailable()) {
                // The path must stay identical to the one in createBackup, or restore will not
                // find the file that backup wrote.
                String content = StorageHelper.readFile(helper.getRootPath() + File.separator
                        + "/newpower/backup/mybasketballgame_backup_data.dat");
                // Flag 0 is Base64.DEFAULT, matching the encoding in createBackup. The bytes
                // become a String in the platform default charset, as getBytes did when writing.
                byte[] data = Base64.decode(content, 0);
                String decoded = new String(data);
                JSONObject object = new JSONObject(decoded);
                // The version is stored as the string "38", so it is read with getString and then
                // parsed.
                int version = Integer.parseInt(object.getString("DbVersion"));
                // A file from a newer schema, for example DbVersion 39, skips the whole block, so
                // no table is touched and the result stays false.
                if (version <= 38) {
                    // Each key must match a key written in createBackup. Note that
                    // "runningrecord" holds the RunningRecord rows. Every table is read
                    // before any is cleared, so a file that lacks one keeps the current data.
                    ArrayList<Team> teams = Team.fromJsonArray(object.getString("team"));
                    ArrayList<Player> players = Player.fromJsonArray(object.getString("player"));
                    ArrayList runningPlayers = RunningPlayer.fromJsonArray(object.getString("runningplayer"));
                    ArrayList historyMatches = HistoryMatch.fromJsonArray(object.getString("historymatch"));
                    ArrayList<HistoryRecord> historyRecords = HistoryRecord.fromJsonArray(object.getString("historyrecord"));
                    ArrayList runningMatches = RunningMatch.fromJsonArray(object.getString("runningmatch"));
                    ArrayList<RunningRecord> runningRecords = RunningRecord.fromJsonArray(object.getString("runningrecord"));

                    // Deletes run only after all seven arrays parsed without a JSONException, so a
                    // malformed file never leaves tables emptied.
                    Team.deleteAll(resolver);
                    Player.deleteAll(resolver);
                    RunningPlayer.deleteAll(resolver);
                    HistoryMatch.deleteAll(resolver);
                    HistoryRecord.deleteAll(resolver);
                    RunningMatch.deleteAll(resolver);
                    RunningRecord.deleteAll(resolver);

                    Team.insertAll(resolver, teams);
                    Player.insertAll(resolver, players);
                    RunningPlayer.insertAll(resolver, runningPlayers);
                    HistoryMatch.insertAll(resolver, historyMatches);
                    HistoryRecord.insertAll(resolver, historyRecords);
                    RunningMatch.insertAll(resolver, runningMatches);
                    RunningRecord.insertAll(resolver, runningRecords);

                    result = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } catch (JSONException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Returns false when storage is unavailable; otherwise it returns whatever
     * StorageHelper.writeFile reports.
     */
    public static boolean createBackup(Context context, SQLiteDatabase db) {

        Map<String, Object> dataMap = new HashMap<String, Object>();
        // The version must stay in step with the check in restoreBackup: a file is restored only
        // while this value is 38 or lower.
        dataMap.put("DbVersion", "38");
        dataMap.put("team", Team.listToJson(Team.queryAll(db)));
        dataMap.put("player", Player.listToJson(Player.queryAll(db)));
        dataMap.put("runningplayer", RunningPlayer.listToJson(RunningPlayer.queryAll(db)));
        dataMap.put("historymatch", HistoryMatch.listToJson(HistoryMatch.queryAll(db)));
        // History records use toJsonArray where the other tables use listToJson; restoreBackup
        // reads this key back with HistoryRecord.fromJsonArray.
        dataMap.put("historyrecord", HistoryRecord.toJsonArray(HistoryRecord.queryAll(db)));
        dataMap.put("runningmatch", RunningMatch.listToJson(RunningMatch.queryAll(db)));
        dataMap.put("runningrecord", RunningRecord.listToJson(RunningRecord.queryAll(db)));

        JSONObject dataJson = new JSONObject(dataMap);

        String content = dataJson.toString();

        // Base64.DEFAULT inserts line breaks into long output, and the decode in restoreBackup
        // accepts them.
        content = Base64.encodeToString(content.getBytes(), 0);

        boolean result = false;
        StorageHelper helper = new StorageHelper(context);
        if (helper.isStorageAvailable()) {
            result = StorageHelper.writeFile(helper.getRootPath() + File.separator
                    + "/newpower/backup/mybasketballgame_backup_data.dat", content);
        }
        return result;
    }
}
