/*
 * Runs a card-doubling risk round on top of the slot game. cards[0] is a face-up reference card
 * dealt from Stack, and cards 1 to 4 stay face down while the player moves the cursor with the
 * arrow buttons. Selecting reveals all four and compares the chosen one with the reference: a win
 * doubles the prize, a tie keeps it, and both start a new step with a fresh deal. A loss zeroes
 * the prize and returns to the slot game with 0. The close button returns the current prize
 * instead.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.Text;
import com.synoza.Resident;
import com.synoza.Slot.Extinguisher;

public class DoubleGameScene extends Scene
{
	private Game game;
	/**
	 * Slot 0 holds the reference card, so only indexes 1 to CARDS_NUM-1 are player choices.
	 */
	final private int CARDS_NUM = 5;
	private Card[] cards;
	
	Sprite[] backgroundSprites;
	Sprite[] backSprites;
	
	private BitmapFont font;
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	private Text riskStepInfo;
	
	Cloud cloud;
	/**
	 * Starts at 1 because slot 0 is not selectable.
	 */
	private int cursorPos = 1;
	/**
	 * Counts the rounds won or tied since the last Reset and is shown through riskStepInfo.
	 */
	private int riskStep = 1;
	private StaticItem background;
	private ClickableItem leftArrow;
	private ClickableItem rightArrow;
	private ClickableItem selectButton;
	
	ClickableItem helpButton;
	ClickableItem closeButton;
	
	StaticItem cursor;
	StaticItem pickLabel;
	
	DG_Resident resident;
	
	private Extinguisher exting;
	
	public DoubleGameScene(ResourceManager res, Game game_)
	{
		super(res);
		cards = new Card[CARDS_NUM];
		backgroundSprites = new Sprite[2];
		backSprites = new Sprite[2];
		game = game_;
		
		SetCardsResources();
		cloud = new Cloud(res);
		
		font = res.GetFont("arial-black");
		
		inputWinInfo = new PrizeItem(res, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(res, "digit", Align.CENTER);
		riskStepInfo = new Text(font, 0.3f);
		
		backgroundSprites[0] = res.GetSprite("double-game-back-port");
		backgroundSprites[1] = res.GetSprite("double-game-back-land");
		
		backSprites[0] = res.GetSprite("back-button-port");
		backSprites[1] = res.GetSprite("back-button-land");
		
		background = new StaticItem(null);
		
		leftArrow = new ClickableItem(res.GetSprite("left-arrow-button"), new ItemCallback()
		{
			public void Event(long param) {PrevCard();}
		});
		rightArrow = new ClickableItem(res.GetSprite("right-arrow-button"), new ItemCallback()
		{
			public void Event(long param) {NextCard();}
		});
		selectButton = new ClickableItem(res.GetSprite("select-button"), new ItemCallback()
		{
			public void Event(long param) {SelectCard();}
		});
		
		helpButton = new ClickableItem(res.GetSprite("help-button"), new ItemCallback()
		{
			public void Event(long param) {Resident.root.GoToHelp(10);}
		});
		
		closeButton = new ClickableItem(null, new ItemCallback()
		{
			public void Event(long param) {OnCloseButton();}
		});
		
		cursor = new StaticItem(res.GetSprite("cursor"));
		pickLabel = new StaticItem(res.GetSprite("pick-label"));
		
		resident = new DG_Resident(res);
		
		exting = new Extinguisher(res.GetSprite("extinguisher-double"));
		
		AddItem(background);
		AddItem(helpButton);
		AddItem(closeButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(selectButton);
		AddItem(pickLabel);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(riskStepInfo);
		AddItem(cloud);
		// Cards must be created here, before SetInputWin below, because Reset indexes into cards.
		InitCards();
		AddItem(resident);
		AddItem(cursor);
		AddItem(exting);
		
		SetInputWin(0, false);
		UpdateCursor();
		UpdateRiskStepInfo();
		
		pickLabel.visible = false;
	}
	
	/**
	 * Stops the cloud before leaving and hands the current, possibly doubled prize back to the
	 * slot game.
	 */
	private void OnCloseButton()
	{
		cloud.Stop();
		game.GoToSlotGame(prizeWinInfo.GetValue());
	}
	
	private void UpdateRiskStepInfo()
	{
		riskStepInfo.SetText(Integer.toString(riskStep));
	}
	
	@Override
	public void Draw(SpriteBatch sb, float offset_x, float offset_y)
	{
		super.Draw(sb, offset_x, offset_y);
	}
	
	/**
	 * Begins a fresh run: re-deals the reference card, sets the step back to 1 and turns cards 1
	 * to 4 face down again.
	 */
	public void Reset()
	{
		SetFirstCard();
		riskStep = 1;
		UpdateRiskStepInfo();
		
		leftArrow.visible = true;
		rightArrow.visible = true;
		selectButton.visible = true;
		cursor.visible = true;
		pickLabel.visible = false;
		
		SetBacksForAllCards();
		
		resident.SetThink();
	}
	
	/**
	 * Runs after the win or tie cloud finishes: it re-deals, moves the cursor back to slot 1 and
	 * advances the step, so three wins in a row show step 4.
	 */
	private void Start()
	{
		SetFirstCard();
		
		leftArrow.visible = true;
		rightArrow.visible = true;
		selectButton.visible = true;
		cursor.visible = true;
		pickLabel.visible = false;
		
		cursorPos = 1;
		
		++riskStep;
		
		UpdateCursor();
		UpdateRiskStepInfo();
		
		SetBacksForAllCards();
	}
	
	/**
	 * The input win and the prize both start at the same value, and Reset then begins the run.
	 */
	public void SetInputWin(long input, boolean withExting)
	{
		inputWinInfo.SetValue(input);
		SetPrizeWin(input);
		if (withExting)
			exting.Enable();
		else
			exting.Disable();
		Reset();
	}
	
	private void SetPrizeWin(long value)
	{
		prizeWinInfo.SetValue(value);
	}
	
	public long GetPrizeWin()
	{
		return prizeWinInfo.GetValue();
	}
	
	/**
	 * Starts at 1 so the face-up reference card keeps its sprite. The other cards lose their face
	 * sprite and then get the current orientation reapplied.
	 */
	private void SetBacksForAllCards()
	{
		for (int i = 1; i < CARDS_NUM; ++i)
		{
			cards[i].SetSprite(null);
			if (isPortrait)
			{
				cards[i].SetPortrait();
			}
			else
			{
				cards[i].SetLandscape();
			}
		}
	}
	
	private void UpdateCursor()
	{
		// Ignores positions outside 1..CARDS_NUM-1, which keeps the reference slot out of reach.
		if (cursorPos < CARDS_NUM && cursorPos > 0)
		{
			Item cur = cards[cursorPos];
			// Centres the cursor horizontally over the card. For example, a card 50 wide with a
			// cursor 20 wide gives an offset of 15.
			cursor.x = cur.x + (cur.GetWidth() - cursor.GetWidth()) / 2;
			cursor.y = cur.y - 26;
			pickLabel.x = cur.x + (cur.GetWidth() - pickLabel.GetWidth()) / 2;
			pickLabel.y = cur.y - 12;
		}
	}
	
	/**
	 * Controls are hidden before the comparison, so no new selection can start while the result
	 * cloud is playing.
	 */
	private void SelectCard()
	{
		cursor.visible = false;
		ShowCards();
		leftArrow.visible = false;
		rightArrow.visible = false;
		selectButton.visible = false;
		pickLabel.visible = true;
		
		// A negative result counts as a win, a positive one as a loss, and zero as a tie.
		int cmp = Stack.Compare(cards[0].card, cards[cursorPos].card);
		if (cmp < 0)
			Win();
		else if (cmp > 0)
			Loss();
		else
			Tie();
	}
	
	private void Tie()
	{
		resources.PlaySound("open-card-win");
		resident.SetWin();
		cloud.ShowWin(new ItemCallback()
		{
			public void Event(long param)
			{Start();}
		});
	}
	
	private void Win()
	{
		resources.PlaySound("open-card-win");
		// Doubles the running prize, so 150 becomes 300, and a second win in the next step gives
		// 600.
		prizeWinInfo.SetValue(prizeWinInfo.GetValue() * 2);
		resident.SetWin();
		cloud.ShowWin(new ItemCallback()
		{
			public void Event(long param) {Start();}
		});
	}
	
	private void Loss()
	{
		resources.PlaySound("open-card");
		prizeWinInfo.SetValue(0);
		resident.SetLose();
		cloud.ShowLoss(new ItemCallback()
		{
			public void Event(long param) {game.GoToSlotGame(0);}
		});
	}
	
	private void ShowCards()
	{
		int cardid = Stack.GetNextRandomCard();
		for (int i = 1, x; i < CARDS_NUM; ++i)
		{
			// The chosen slot gets the card drawn first. The other slots each draw their own card
			// afterwards from the same shuffled Stack.
			x = i == cursorPos ? cardid : Stack.GetNextRandomCard();
			cards[i].SetSprite(resources.GetSprite("card", x));
			cards[i].SetCard(x);
		}
	}
	
	private void PrevCard()
	{
		--cursorPos;
		// Wraps below slot 1 to the last slot, so 1 goes to 0 and then to 4.
		if (cursorPos <= 0)
			cursorPos = CARDS_NUM - 1;
		UpdateCursor();
		resources.PlaySound("keypress");
	}
	
	private void NextCard()
	{
		++cursorPos;
		// Wraps past the last slot back to 1, so 4 goes to 5 and then to 1.
		if (cursorPos >= CARDS_NUM)
			cursorPos = 1;
		UpdateCursor();
		resources.PlaySound("keypress");
	}
	
	private void InitCards()
	{
		for (int i = 0; i < CARDS_NUM; ++i)
		{
			cards[i] = new Card(null);
			items.add(cards[i]);
		}
		SetFirstCard();
	}
	
	private void SetFirstCard()
	{
		// The deck is reshuffled on every deal, and the cards for cards 1 to 4 are drawn from this
		// same order later in ShowCards.
		Stack.RandomizeCards();
		int cardid = Stack.GetNextRandomCard();
		cards[0].SetSprite(resources.GetSprite("card", cardid));
		cards[0].SetCard(cardid);
		if (isPortrait)
		{
			cards[0].SetPortrait();
		}
		else
		{
			cards[0].SetLandscape();
		}
	}
	
	private void OnCardClick(int which)
	{
	
	}
	
	private void SetCardsResources()
	{
	
	}
	
	/**
	 * Places the Card items in the order they appear in items, all on one row at y. The first card
	 * is followed by gap1 and the rest by gap2. With x=13, gap1=5, gap2=0 and width w, the cards
	 * land at 13, 18+w, 18+2w, and so on.
	 */
	private void AlignCards(float x, float y, float gap1, float gap2)
	{
		float cur_x = x;
		float cur_y = y;
		boolean firstTime = true;
		for (Item i : items)
		{
			if (i instanceof Card)
			{
				i.x = cur_x;
				i.y = cur_y;
				if (firstTime)
				{
					firstTime = false;
					cur_x += i.GetWidth() + gap1;
				}
				else
				{
					cur_x += i.GetWidth() + gap2;
				}
			}
		}
	}
	
	public void SetCloseButtonVisibility(boolean visible)
	{
		closeButton.visible = visible;
	}
	
	public void SetPortrait()
	{
		super.SetPortrait();
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;
		closeButton.SetSprite(backSprites[0]);
		leftArrow.x = 19;
		leftArrow.y = 16;
		// The buttons form a row with 11 between them. A left arrow 40 wide puts select at
		// 19+40+11=70.
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 7;
		helpButton.y = 315;
		
		closeButton.x = 165;
		closeButton.y = helpButton.y + 1;
	
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;
		riskStepInfo.x = 145;
		riskStepInfo.y = 275;
		cloud.x = 130;
		cloud.y = 160;
		
		resident.x = 78;
		resident.y = 120;
		
		exting.x = 95;
		exting.y = 120;
		
		AlignCards(13, 198, 5, 0);
		// Must follow AlignCards, because the cursor and pick label are placed from the card
		// coordinates.
		UpdateCursor();
	}
	
	public void SetLandscape()
	{
		super.SetLandscape();
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		closeButton.SetSprite(backSprites[1]);
		leftArrow.x = 79;
		leftArrow.y = 10;
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 2;
		helpButton.y = 199;
		
		closeButton.x = Resident.BASE_SCREEN.w - closeButton.GetWidth() - 5;
		closeButton.y = 65;
		
	
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		riskStepInfo.x = 205;
		riskStepInfo.y = 215;
		cloud.x = 180;
		cloud.y = 94;
		
		resident.x = 138;
		resident.y = 60;
		
		exting.x = 155;
		exting.y = 60;
		
		AlignCards(72, 138, 6, 0);
		UpdateCursor();
	}
	
}
