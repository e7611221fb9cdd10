/*
 * Lets the user fill five court slots from a team's player list, either choosing starters from the
 * roster or, in edit mode, changing who is on court among the running players. setEditMode must
 * run first: it creates the five-entry onCourtIds vector and finds every view that setPlayers,
 * setRunningPlayers and the show methods write to. Click listeners built with this layout change
 * selectedSlot and onCourtIds and call back into the show, highlight and list methods. savePlayers
 * inserts a running-player row for each roster player, and saveRunningPlayers updates the playing
 * flags; both read who is on court from onCourtIds.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;

import java.util.ArrayList;
import java.util.Vector;

public class MatchChoosePlayerLayout extends RelativeLayout {

	private LinearLayout slotOneLayout;
	private LinearLayout slotTwoLayout;
	private LinearLayout slotThreeLayout;
	private LinearLayout slotFourLayout;
	private LinearLayout slotFiveLayout;

	ImageView avatarOne;
	ImageView avatarTwo;
	ImageView avatarThree;
	ImageView avatarFour;
	ImageView avatarFive;

	TextView nameOne;
	TextView nameTwo;
	TextView nameThree;
	TextView nameFour;
	TextView nameFive;

	private ListView playerList;
	private View bannerView;

	/**
	 * The add-player footer; it is created only in normal mode, so it stays null in edit mode.
	 */
	RelativeLayout footerView;
	PlayerAdapter playerAdapter;

	// Team id.
	int teamId = -1;

	// Player ids on court, one per slot; 0 marks an empty slot.
	Vector onCourtIds;
	/**
	 * Roster players, used in normal mode; runningPlayers is the list used in edit mode, and
	 * setEditMode creates only the one that matches the mode.
	 */
	ArrayList players = null;
	ArrayList runningPlayers = null;

	// Currently selected slot on court.
	int selectedSlot = 0;

	// Edit mode works on running players and has no footer.
	boolean editMode = false;

	/**
	 * A single listener instance serves all five slot layouts.
	 */
	private View.OnClickListener courtSlotClickListener = new CourtSlotClickListener(
			this);

	Context context;
	/**
	 * Position abbreviations, loaded from resources in both constructors.
	 */
	String[] positionNames;

	public MatchChoosePlayerLayout(Context context) {
		super(context);
		this.context = context;
		this.positionNames = context.getResources().getStringArray(
				R.array.position_abrev);
	}

	public MatchChoosePlayerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.positionNames = context.getResources().getStringArray(
				R.array.position_abrev);
	}

	/**
	 * Draws into whichever slot selectedSlot names, so callers set selectedSlot first; null blanks
	 * that slot's avatar and name. A slot outside 0..4 reaches assert false, which only throws
	 * when assertions are enabled.
	 */
	final void showRunningPlayer(RunningPlayer player) {
		if (null == player) {
			switch (this.selectedSlot) {
			case 0:
				DisplayHelper.setImage(this.avatarOne, null);
				this.nameOne.setText("");
				break;

			case 1:
				DisplayHelper.setImage(this.avatarTwo, null);
				this.nameTwo.setText("");
				break;

			case 2:
				DisplayHelper.setImage(this.avatarThree, null);
				this.nameThree.setText("");
				break;

			case 3:
				DisplayHelper.setImage(this.avatarFour, null);
				this.nameFour.setText("");
				break;

			case 4:
				DisplayHelper.setImage(this.avatarFive, null);
				this.nameFive.setText("");
				break;

			default:
				assert false;
				break;
			}
		} else {
			switch (this.selectedSlot) {
			case 0:
				DisplayHelper.setImage(this.avatarOne, player.playerIcon);
				this.nameOne.setText(player.name);
				break;

			case 1:
				DisplayHelper.setImage(this.avatarTwo, player.playerIcon);
				this.nameTwo.setText(player.name);
				break;

			case 2:
				DisplayHelper.setImage(this.avatarThree, player.playerIcon);
				this.nameThree.setText(player.name);
				break;

			case 3:
				DisplayHelper.setImage(this.avatarFour, player.playerIcon);
				this.nameFour.setText(player.name);
				break;

			case 4:
				DisplayHelper.setImage(this.avatarFive, player.playerIcon);
				this.nameFive.setText(player.name);
				break;

			default:
				assert false;
				break;
			}
		}
	}

	// Shows a team roster player in the selected slot.
	final void showPlayer(Player player) {
		// Uses the same slot mapping and null handling as showRunningPlayer, but reads the roster
		// Player type.
		if (null == player) {
			switch (this.selectedSlot) {
			case 0:
				DisplayHelper.setImage(this.avatarOne, null);
				this.nameOne.setText("");
				break;

			case 1:
				DisplayHelper.setImage(this.avatarTwo, null);
				this.nameTwo.setText("");
				break;

			case 2:
				DisplayHelper.setImage(this.avatarThree, null);
				this.nameThree.setText("");
				break;

			case 3:
				DisplayHelper.setImage(this.avatarFour, null);
				this.nameFour.setText("");
				break;

			case 4:
				DisplayHelper.setImage(this.avatarFive, null);
				this.nameFive.setText("");
				break;

			default:
				assert false;
				break;
			}
		} else {
			switch (this.selectedSlot) {
			case 0:
				DisplayHelper.setImage(this.avatarOne, player.playerIcon);
				this.nameOne.setText(player.name);
				break;

			case 1:
				DisplayHelper.setImage(this.avatarTwo, player.playerIcon);
				this.nameTwo.setText(player.name);
				break;

			case 2:
				DisplayHelper.setImage(this.avatarThree, player.playerIcon);
				this.nameThree.setText(player.name);
				break;

			case 3:
				DisplayHelper.setImage(this.avatarFour, player.playerIcon);
				this.nameFour.setText(player.name);
				break;

			case 4:
				DisplayHelper.setImage(this.avatarFive, player.playerIcon);
				this.nameFive.setText(player.name);
				break;

			default:
				assert false;
				break;
			}
		}
	}

	/**
	 * All five entries are scanned; because 0 marks an empty slot, isOnCourt(0) is true whenever
	 * any slot is free.
	 */
	final boolean isOnCourt(int playerId) {
		for (int i = 0; i < 5; i++) {
			if (((Integer) this.onCourtIds.get(i)).intValue() == playerId)
				return true;
		}

		return false;
	}

	/**
	 * Prefers the lowest empty slot: with ids [12, 0, 7, 0, 0] it returns 1 whatever currentSlot
	 * is. Only when all five are filled does it step on from currentSlot, wrapping 4 to 0.
	 */
	final int nextFreeSlot(int currentSlot) {
		int slot;
		for (slot = 0; slot < 5; slot++) {
			if (((Integer) this.onCourtIds.get(slot)).intValue() == 0)
				return slot;
		}

		if (currentSlot < 4)
			slot = currentSlot + 1;
		else
			slot = 0;

		return slot;
	}

	// Slot holding the given player, or 0 when the player is not on court.
	final int slotOf(int playerId) {
		// The result 0 is the same for a player in the first slot and for an absent player, so
		// call isOnCourt first when the difference matters.
		int slot;
		for (slot = 0; slot < 5; slot++) {
			if (((Integer) this.onCourtIds.get(slot)).intValue() == playerId)
				return slot;
		}

		slot = 0;
		return slot;
	}

	private void refreshList() {

		// The footer and the list visibility are only handled in normal mode; edit mode has no
		// footer view to style.
		if (!this.editMode) {
			// An empty or missing roster gets the rectangle background. A teamId of -1 means no
			// team is chosen, so the list is hidden.
			if (this.players == null || this.players.size() == 0)
				this.footerView
						.setBackgroundResource(R.drawable.textbutton_selector_rectangle);
			else
				this.footerView
						.setBackgroundResource(R.drawable.textbutton_selector);

			if (this.teamId == -1)
				this.playerList.setVisibility(View.GONE);
			else
				this.playerList.setVisibility(View.VISIBLE);
		}

		this.playerAdapter = null;
		// Each refresh builds a fresh adapter from this layout and sets it on the list;
		// notifyListChanged only signals the existing adapter.
		this.playerAdapter = new PlayerAdapter(this, this.context);

		this.playerList.setAdapter(this.playerAdapter);

	}

	final void highlightSelectedSlot() {
		// Every slot is reset to the unselected border first, so only the slot in selectedSlot
		// keeps the selected border.
		this.slotOneLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotTwoLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotThreeLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotFourLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotFiveLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);

		switch (this.selectedSlot) {
		case 0:
			this.slotOneLayout
					.setBackgroundResource(R.drawable.onloan_selected_border);
			break;

		case 1:
			this.slotTwoLayout
					.setBackgroundResource(R.drawable.onloan_selected_border);
			break;

		case 2:
			this.slotThreeLayout
					.setBackgroundResource(R.drawable.onloan_selected_border);
			break;

		case 3:
			this.slotFourLayout
					.setBackgroundResource(R.drawable.onloan_selected_border);
			break;

		case 4:
			this.slotFiveLayout
					.setBackgroundResource(R.drawable.onloan_selected_border);
			break;

		default:
			assert false;
			break;
		}
	}

	final void notifyListChanged() {
		// Does nothing while playerAdapter is null, which is the case before the first refreshList
		// and after clear.
		if (this.playerAdapter != null) {
			this.playerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Drops the view and list references, detaching the adapter before the list reference is
	 * nulled. Afterwards setEditMode must run again before any method that touches the views.
	 */
	public final void clear() {
		this.slotOneLayout = null;
		this.slotTwoLayout = null;
		this.slotThreeLayout = null;
		this.slotFourLayout = null;
		this.slotFiveLayout = null;

		this.avatarOne = null;
		this.avatarTwo = null;
		this.avatarThree = null;
		this.avatarFour = null;
		this.avatarFive = null;

		this.nameOne = null;
		this.nameTwo = null;
		this.nameThree = null;
		this.nameFour = null;
		this.nameFive = null;

		this.players = null;
		this.runningPlayers = null;
		this.playerAdapter = null;
		this.playerList.setAdapter(null);

		this.playerList = null;
	}

	/**
	 * The roster entries go into a new list held by this layout, so later adds or removes on the
	 * caller's list do not change it.
	 */
	public final void setPlayers(int teamId, ArrayList players) {
		this.teamId = teamId;
		this.players = null;
		this.players = new ArrayList();

		int count = players.size();
		for (int i = 0; i < count; i++) {
			this.players.add((Player) players.get(i));
		}

		// Choosing a team starts from an empty court: all five ids become 0 and every slot is
		// blanked.
		for (int i = 0; i < 5; i++) {
			this.onCourtIds.set(i, new Integer(0));
		}

		this.slotOneLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotTwoLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotThreeLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotFourLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);
		this.slotFiveLayout
				.setBackgroundResource(R.drawable.onloan_unselected_border);

		DisplayHelper.setImage(this.avatarOne, null);
		DisplayHelper.setImage(this.avatarTwo, null);
		DisplayHelper.setImage(this.avatarThree, null);
		DisplayHelper.setImage(this.avatarFour, null);
		DisplayHelper.setImage(this.avatarFive, null);

		this.nameOne.setText("");
		this.nameTwo.setText("");
		this.nameThree.setText("");
		this.nameFour.setText("");
		this.nameFive.setText("");

		// With every id now 0, nextFreeSlot returns 0, so the first slot ends up selected.
		this.selectedSlot = this.nextFreeSlot(this.selectedSlot);

		this.highlightSelectedSlot();
		this.refreshList();
	}

	// Save starting lineup players to database.
	public final void savePlayers(SQLiteDatabase db, int matchId, int teamId) {
		// Relies on normal mode, where setEditMode created players.
		int count = this.players.size();
		// The db handle is used only for this team lookup, and the team comes from the teamId
		// argument, not the field; the rows themselves go through the content resolver.
		Team team = Team.queryById(db, teamId);

		for (int i = 0; i < count; i++) {
			Player p = (Player) this.players.get(i);
			RunningPlayer runPlayer = new RunningPlayer();

			// Each running row takes the roster playerId as rowId, the same id that onCourtIds
			// holds, so the isOnCourt check below matches them.
			runPlayer.rowId = p.playerId;
			runPlayer.teamId = teamId;
			runPlayer.matchId = matchId;
			runPlayer.teamName = team.teamName;
			runPlayer.teamIcon = team.teamLogo;
			runPlayer.name = p.name;
			runPlayer.number = p.number;
			runPlayer.playerIcon = p.playerIcon;
			runPlayer.position = p.position;
			runPlayer.height = p.height;
			runPlayer.weight = p.weight;
			runPlayer.wingspan = p.wingspan;
			runPlayer.masterPlate = p.masterPlate;

			// Every statistic and the playing time start at zero for the new match.
			runPlayer.point = 0;
			runPlayer.rebounds = 0;
			runPlayer.assists = 0;
			runPlayer.steals = 0;
			runPlayer.offensiveRebounds = 0;
			runPlayer.defensiveRebounds = 0;
			runPlayer.blockShots = 0;
			runPlayer.fouls = 0;
			runPlayer.technicalFouls = 0;
			runPlayer.turnovers = 0;

			runPlayer.onePoints = 0;
			runPlayer.onePointsHit = 0;
			runPlayer.twoPoints = 0;
			runPlayer.twoPointsHit = 0;
			runPlayer.threePoints = 0;
			runPlayer.threePointsHit = 0;

			runPlayer.playingTime = 0;
			runPlayer.isSendOff = false;

			// Starters are marked playing, played and started; every other player starts on the
			// bench with all three flags false.
			if (this.isOnCourt(runPlayer.rowId)) {
				runPlayer.isPlaying = true;
				runPlayer.isPlayedMatch = true;
				runPlayer.isStarted = true;
			} else {
				runPlayer.isPlaying = false;
				runPlayer.isPlayedMatch = false;
				runPlayer.isStarted = false;
			}

			RunningPlayer.insert(this.context.getContentResolver(), runPlayer);
		}
	}

	public final void copyOnCourtIds(Vector ids) {
		for (int i = 0; i < 5; i++) {
			// Appends the five ids, with 0 for empty slots, without clearing ids first, so the
			// caller passes an empty vector to get exactly five entries.
			ids.add((Integer) this.onCourtIds.get(i));
		}
	}

	// Initializes the views; edit mode works on running players.
	public final void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// A fresh vector of five zeros, so every slot starts empty; the loops that index it from 0
		// to 4 depend on this size.
		this.onCourtIds = new Vector();
		for (int i = 0; i < 5; i++) {
			this.onCourtIds.add(new Integer(0));
		}

		// Only the list for the active mode is created; the other keeps its current value, null
		// unless it was set earlier.
		if (editMode)
			this.runningPlayers = new ArrayList();
		else
			this.players = new ArrayList();

		this.slotOneLayout = (LinearLayout) this
				.findViewById(R.id.SlotOneLayout);
		this.slotTwoLayout = (LinearLayout) this
				.findViewById(R.id.SlotTwoLayout);
		this.slotThreeLayout = (LinearLayout) this
				.findViewById(R.id.SlotThreeLayout);
		this.slotFourLayout = (LinearLayout) this
				.findViewById(R.id.SlotFourLayout);
		this.slotFiveLayout = (LinearLayout) this
				.findViewById(R.id.SlotFiveLayout);

		this.avatarOne = (ImageView) this.findViewById(R.id.SlotOneAvatar);
		this.avatarTwo = (ImageView) this.findViewById(R.id.SlotTwoAvatar);
		this.avatarThree = (ImageView) this.findViewById(R.id.SlotThreeAvatar);
		this.avatarFour = (ImageView) this.findViewById(R.id.SlotFourAvatar);
		this.avatarFive = (ImageView) this.findViewById(R.id.SlotFiveAvatar);

		this.nameOne = (TextView) this.findViewById(R.id.SlotOneName);
		this.nameTwo = (TextView) this.findViewById(R.id.SlotTwoName);
		this.nameThree = (TextView) this.findViewById(R.id.SlotThreeName);
		this.nameFour = (TextView) this.findViewById(R.id.SlotFourName);
		this.nameFive = (TextView) this.findViewById(R.id.SlotFiveName);

		this.playerList = (ListView) this.findViewById(R.id.PlayerList);

		// The footer is added before refreshList runs, because refreshList sets its background in
		// normal mode.
		if (!editMode) {
			// Footer button for adding a player.
			this.footerView = (RelativeLayout) LayoutInflater.from(
					this.context).inflate(R.layout.textbutton_layout, null);
			TextView text = (TextView) this.footerView
					.findViewById(R.id.TextbuttonText);
			text.setText(R.string.add_player);
			this.playerList.addFooterView(this.footerView);
		}

		this.refreshList();

		// The item click listener is in both two modes.
		this.playerList.setOnItemClickListener(new PlayerListItemClickListener(this));

		// Only normal mode has footer.
		if (!this.editMode) {
			this.footerView.setOnClickListener(new FooterClickListener(this));
		}

		// Both have slot click listener.
		this.slotOneLayout.setOnClickListener(this.courtSlotClickListener);
		this.slotTwoLayout.setOnClickListener(this.courtSlotClickListener);
		this.slotThreeLayout.setOnClickListener(this.courtSlotClickListener);
		this.slotFourLayout.setOnClickListener(this.courtSlotClickListener);
		this.slotFiveLayout.setOnClickListener(this.courtSlotClickListener);

		// Banner ad view, if the layout has one.
		this.bannerView = this.findViewById(R.id.AdBannerView);
		// AdConfig.showAdView is read each time this method runs, and sets the banner's
		// visibility.
		if (this.bannerView != null) {
			if (!AdConfig.showAdView)
				this.bannerView.setVisibility(View.GONE);
			else
				this.bannerView.setVisibility(View.VISIBLE);
		}

	}

	public final int countOnCourt() {
		// Counts the non-zero ids; for example [12, 0, 7, 0, 0] gives 2.
		int c = 0;
		for (int i = 0; i < 5; i++) {
			if (((Integer) this.onCourtIds.get(i)).intValue() != 0) {
				c++;
			}
		}

		return c;
	}

	/**
	 * onCourtIds is not reset here; this relies on setEditMode having filled it with zeros.
	 */
	public final void setRunningPlayers(int teamId, ArrayList players) {
		this.teamId = teamId;

		this.runningPlayers = null;
		this.runningPlayers = new ArrayList();

		int count = players.size();
		for (int i = 0; i < count; i++) {
			RunningPlayer p = (RunningPlayer) players.get(i);
			if (p.isPlaying) {
				// selectedSlot moves before showRunningPlayer because that method draws into
				// selectedSlot. Three playing players land in slots 0, 1 and 2; once all five are
				// filled, nextFreeSlot steps on cyclically and a further playing player replaces
				// the next slot.
				this.selectedSlot = this.nextFreeSlot(this.selectedSlot);
				this.onCourtIds.set(this.selectedSlot, new Integer(p.rowId));
				this.showRunningPlayer(p);
			}

			this.runningPlayers.add(p);
		}

		// Leaves the first empty slot selected, for example slot 3 after three players; on a full
		// court it moves one past the current slot.
		this.selectedSlot = this.nextFreeSlot(this.selectedSlot);

		this.highlightSelectedSlot();
		this.refreshList();
	}

	public final void saveRunningPlayers() {
		int count = this.runningPlayers.size();
		ContentResolver resolver = this.context.getContentResolver();
		for (int i = 0; i < count; i++) {
			RunningPlayer p = (RunningPlayer) this.runningPlayers.get(i);

			// Benched players only lose isPlaying. isPlayedMatch keeps its value, so a player who
			// has been on court stays marked as having played.
			if (this.isOnCourt(p.rowId)) {
				p.isPlaying = true;
				p.isPlayedMatch = true;
			} else {
				p.isPlaying = false;
			}

			RunningPlayer.update(resolver, p);
		}
	}

	/**
	 * Called before saveRunningPlayers when a substitution is confirmed. This layout keeps no count of
	 * its own apart from onCourtIds and the running players, which saveRunningPlayers writes, so there
	 * is nothing left to clear.
	 */
	public final void clearUnsaved(RunningMatch match) {
	}

}
