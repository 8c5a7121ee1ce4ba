/*
 * Runs the game's screens on a SurfaceView with its own thread. Each tick of about 30 ms, upDate
 * advances whichever screen canvasIndex selects. lastDraw/_onDraw then paints that screen into an
 * 800x480 offscreen bitmap, which run stretches onto the window. Touch events are scaled to the
 * same 800x480 space by autoX/autoY and passed to the current screen, with the option menu,
 * appreciation, tips and helper layers taking precedence. Screen changes go through changeCanvas,
 * which starts a black fade; upDate switches canvasIndex once the screen is fully black and then
 * fades back in. The static mmc, set in the constructor, lets other classes reach the instance
 * through get().
 */
package com.example.empirewar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cx.tools.Tools;

/**
 * Game Main Canvas (Include some model logic)
 */
public class MC extends SurfaceView implements Runnable{

	//屏幕的参数
	public final static int SCREEN_WIDTH = 800;
	/**
	 * All drawing and touch coordinates use this 800x480 virtual space; the buffer is scaled to
	 * the real window only when posted.
	 */
	public final static int SCREEN_HIGHT = 480;
	/**
	 * With every camera bound at 0, screenCX and screenCY force cameraX and cy to 0 whatever value
	 * they held.
	 */
	public final static int SCREEN_CXMIN = 0;
	public final static int SCREEN_CXMAX = 0;
	public final static int SCREEN_CYMIN = 0;
	public final static int SCREEN_CYMAX = 0;
	
	/**
	 * Fills the buffer before each frame and is the base colour of the fade overlay drawn over
	 * every frame.
	 */
	public static final int BACK_COLOR = Color.BLACK;		//背景画面为黑色
	/**
	 * Draws into huan_chong, so every screen's draw call paints the offscreen buffer rather than
	 * the surface.
	 */
	private Canvas pen;
	private Paint paint;
	/**
	 * Offscreen ARGB_8888 buffer of SCREEN_WIDTH x SCREEN_HIGHT, copied to the locked surface
	 * canvas each frame.
	 */
	private Bitmap huan_chong;
	/**
	 * Destination rectangle covering the whole window; oldRect is the source covering the whole
	 * buffer, so the frame is stretched to fill the window.
	 */
	private Rect newRect;
	private Rect oldRect;
	/**
	 * Frames counted by run in the last window of at least 1000 ms of accumulated frame time.
	 */
	private float fps;

	/**
	 * While true, run skips update and drawing but the thread keeps looping.
	 */
	private boolean isPause;
	/**
	 * When true, each locked surface canvas gets a draw filter adding ANTI_ALIAS_FLAG and
	 * FILTER_BITMAP_FLAG for the scaled copy.
	 */
	public boolean setAA;		//开启抗锯齿
	
	private SurfaceHolder _holder;
	
	//每个画面
	public int canvasIndex;		//决定画面是谁
	
	public int cameraX;				//设置X的位置
	public int cy;					//设置Y的位置
	
	//触屏
	int atx;						//触屏的X
	/**
	 * atx and aty hold the latest touch position after scaling by autoX/autoY, shared by the three
	 * touch handlers.
	 */
	int aty;						//触屏的Y
	
	public static final boolean SHOW_FPS = false;	//是否绘制FPS (游戏帧率的绘制)
	/**
	 * Assigned from the constructor argument, so it refers to the context of the most recently
	 * built MC.
	 */
	public static Context context;					//应该程序的上下文
	/**
	 * Set in the constructor and returned by get(); it always points at the most recently
	 * constructed MC.
	 */
	public static MC mmc;							//当前的游戏画布
	/**
	 * Snapshot of fps taken at the start of every upDate.
	 */
	public float fpsval;
	
	/**界面*/
	About about;							//关于游戏界面
	BG bg;									//背景画面
	UI ui;									//UI界面
	/**
	 * Created lazily by the first upDate on screen 6, so draw and touch code checks it for null.
	 */
	Loading loading;						//加载界面
	Menu menu;								//主界面
	/**
	 * level, bg, ui, npcmanager and effectmanager are not assigned in this class, yet screen 7
	 * update, draw and touch code calls them; they must be set before canvasIndex becomes 7.
	 */
	public Level level;						//游戏关卡
	NpcManager npcmanager;					//Npc管理器
	ChoseRound choseround;					//关卡选择
	ChosePlayer choseplayer;				//角色选择
	Upgrade upgrade;						//升级界面
	Store store;							//商店界面
	Appreciation appreciation;				//赞扬界面
	Story story;							//故事界面
	StoryBattle storybattle;				//故事2界面
	Tips tips;								//提示框的封装
	Helper helper;							//引导的封装
	HelperPhoto helperphoto;				//引导中的图片引导框
	EffectManager effectmanager;			//特效的管理
	Media media;							//多媒体的管理
	Option option;							//设置菜单
	
	//资源
	Res_Boss res_boss;
	Res_Effect res_effect;
	Res_Player res_player;
	Res_UI res_ui;
	Res_Unit res_unit;
	Res_UnitTwo res_unittwo;
	
	//系统设定
	FileData filedata;						//存贮等数据
	/**
	 * Also picks battle music: rounds 4, 8, 11, 14, 17 and 20 play track 3, other rounds play
	 * track 2.
	 */
	public int round;						//关数
	public int round_small;					//小关数
	public int playerChose;					//选择了什么人
	
	//黑屏淡入淡出
	int blackAlpha;							//Alpha值
	/**
	 * True while fading toward black; blackCanvasIndex keeps the target screen after the switch
	 * and is read again during fade-in.
	 */
	boolean blackdown;						//是否淡出下一个场景
	int blackCanvasIndex;					//保存下一个场景是什么

	Bitmap goldbg;							//金币的背景
	NumberGoldGemstone goldNum;					//金币的数量
	NumberGoldGemstone gemstoneNum;				//宝石的数量
	/**
	 * Touch region; a touchUp inside it on screens 2, 3 or 4 plays sound 0 and opens the
	 * appreciation layer.
	 */
	RectF addbar;							//+的按钮
	Bitmap add[];							//用于给+的按钮
	/**
	 * adddown, addAlpha and addtime drive the blinking highlight drawn by drawGoldGemstone,
	 * advanced once per drawn frame.
	 */
	boolean adddown;						//闪烁的变量
	int addAlpha;							//+的Alpha值
	int addtime;							//+的Time时间值
	Bitmap help;							//帮助界面
	
	/**
	 * Separate counters because the store screen shows gold and gemstones at its own position
	 * (565, 348/383).
	 */
	NumberGoldGemstone storeGoldNum;		//商店中的金币数量
	NumberGoldGemstone storeGemstoneNum;	//商店中的宝石数量
	
	public boolean inBattleCanvas;			//true:在大地图上;		false:在攻击瞄准上
	/**
	 * On the battle screen, touches inside these rectangles go to level instead of npcmanager.
	 */
	RectF callorItem[];						//0:呼叫动态数据, 1:使用道具

	/**
	 * mmc is assigned before init so get() already returns this instance during initialisation,
	 * and the thread starts last so the loop never sees half-initialised fields.
	 */
	public MC(Context _context) {
		super(_context);
		
		context = _context;
		mmc = this;

		//初始化信息
		_holder = this.getHolder();
		init();
		
		new Thread(this).start();
	}
	
	/**
	 * initCanvas runs first because it creates paint, pen and the buffer, and reads the window
	 * size that autoX/autoY divide by.
	 */
	public void init() {
		
		//初始化画笔
		initCanvas();
		
		//读取所有信息
		loadAll();
		//保存所有信息
		saveAll();
		
		//第一个画面
		canvasIndex = 0;
		cy = 0;
		cameraX = 0;
		
		setAA = true;			//开启抗锯齿
		
		//创建关于画面
		about = new About();
		
		round = 1;
		playerChose = 0;
		
		// Must be created before the four NumberGoldGemstone counters below, which read
		// filedata.gold and filedata.gemstone.
		filedata = new FileData();		//读取存贮数据
		menu = new Menu();
		appreciation = new Appreciation();
		story = new Story();			//第一段故事
		storybattle = new StoryBattle();//第一关之前的故事
		option = new Option();
		
		addbar = new RectF(24, 8, 197, 63);
		media = new Media();
		goldbg = Tools.createBitmapByStream("system/helper/goldbg");
		
		goldNum = new NumberGoldGemstone(0, filedata.gold, 85, 36);
		gemstoneNum = new NumberGoldGemstone(1, filedata.gemstone, 85, 64);
		
		blackAlpha = 0;
		blackdown = false;
		
		tips = new Tips();
		storeGoldNum = new NumberGoldGemstone(0, filedata.gold, 565, 348);
		storeGemstoneNum = new NumberGoldGemstone(1, filedata.gemstone, 565, 383);
		
		helper = new Helper();
		helperphoto = new HelperPhoto();
		
		choseround = new ChoseRound();
		choseplayer = new ChosePlayer();
		upgrade = new Upgrade();
		store = new Store();
		
		inBattleCanvas = true;
		
		// Index 0 spans x 0 to 260 and y 350 to 480; index 1 spans x 555 to 800 and y 350 to 410,
		// in virtual coordinates.
		callorItem = new RectF[] {new RectF(0, 350, 260, 480), new RectF(555, 350, 800, 410)};
		help = Tools.createJpgBitmapByStream("system/help");
		add = new Bitmap[] {Tools.createBitmapByStream("system/store/add/0"), Tools.createBitmapByStream("system/store/add/1")};
	}
	
	/**
	 * Does not switch screens itself; it only arms the fade, and upDate makes the switch once the
	 * overlay is fully black. An active helperphoto has its auto timer cleared and help disabled
	 * first.
	 */
	public void changeCanvas(int changeState) {
		
		if(helperphoto.enable) {
			helperphoto.autotime = 0;
			helperphoto.auto = false;
			helperphoto.canHelp = false;
		}
		
		blackdown = true;
		blackCanvasIndex = changeState;
	}
	
	/**
	 * Fixed order each tick: counters and media always update; the current screen updates only
	 * when no option menu is open and no fade is showing; then the fade advances.
	 */
	public void upDate() {
		
		fpsval = fps;
		
		filedata.upDate();
		media.upDate();
		
		goldNum.upDate();
		gemstoneNum.upDate();
		
		// While the option menu is open, only option updates, so both the screen and any fade in
		// progress stay frozen.
		if(!option.enable) {
		
			// Screens freeze while any black is visible, so nothing moves during a transition.
			if(blackAlpha == 0) {
				// Screen codes: -50 about, 1 menu, 2 player choice, 3 round choice, 4 upgrade, 5
				// store, 6 loading, 7 battle, 8 opening story, 10 help; 0 is the start state.
				switch(canvasIndex) {
					case -11:
						media.stopMusic();
					break;
					case -1:
						media.stopMusic();
					break;
					
					// On the first tick this arms a fade to the menu; the fade block below then
					// raises blackAlpha to 25, so later ticks skip this switch and do not re-arm
					// it.
					case 0:
						changeCanvas(1);
					break;
					case 1:
						menu.upDate();
					break;
					case 2:
						choseplayer.upDate();
						helperphoto.upDate();
						helper.upDate();
						tips.upDate();
					break;
					case 3:
						choseround.upDate();
						helperphoto.upDate();
						helper.upDate();
						tips.upDate();
					break;
					case 4:
						upgrade.upDate();
						helperphoto.upDate();
						helper.upDate();
						tips.upDate();
					break;
					case 5:
						store.upDate();
						storeGoldNum.upDate();
						storeGemstoneNum.upDate();
						helperphoto.upDate();
						helper.upDate();
						tips.upDate();
					break;
					case 6:
						// The first tick on this screen only builds and primes Loading; it starts
						// updating on the next tick, and an open tips box takes precedence.
						if(loading == null) {
							loading = new Loading();
							loading.paidGuideval = loading.calcNoHavedArrayI();
							loading.promptval = Tools.getRandom(0, loading.prompt.length - 1);
						} else if(tips.enable){
							tips.upDate();
						} else {
							loading.upDate();
						}
					break;
					case 7:
						// While storybattle is enabled it replaces the whole battle update;
						// otherwise an active helper pauses level and npcmanager while bg, ui and
						// effects keep running.
						if(storybattle.enable) {
							storybattle.upDate();
						} else {
							bg.upDate();
							ui.upDate();
							effectmanager.upDate();
							tips.upDate();
		
							if(!helper.enable) {
								level.upDate();
								npcmanager.upDate();
							} else {
								helper.upDate();
							}
						}
					break;
					case 8:
						story.upDate();
					break;
				}
			}
			
			/**黑屏淡出淡入*/
			if(blackdown) {
				// Gradual fade: 25 per tick gives 25, 50 … 250, then 275 clamped to 255 on the
				// 11th tick, about 330 ms. Fades into battle or out of loading instead jump
				// straight to 255.
				if(blackCanvasIndex != 7 && canvasIndex != 6) {
					blackAlpha += 25;
					if(blackAlpha >= 255) {
						blackAlpha = 255;
						blackdown = false;
						//切换音乐曲开始的地方
						if(blackCanvasIndex != 6) {
							if(blackCanvasIndex == 1 || blackCanvasIndex == 7) {
								if(blackCanvasIndex == 1) {
									media.playMusic(0);
								} else {
									if(round == 4 || round == 8 || round == 11 || round == 14 || round == 17 || round == 20) {
										media.playMusic(3);
									} else {
										media.playMusic(2);
									}
								}
							} else {
								media.playMusic(1);
							}
						} else {
							media.stopMusic();
							media.playMusic(4);
						}
						
						// The screen changes only at full black, so the swap is hidden behind the
						// overlay.
						canvasIndex = blackCanvasIndex;
					}
				} else {
					blackAlpha = 255;
					blackdown = false;
					//切换音乐曲开始的地方
					if(blackCanvasIndex != 6) {
						if(blackCanvasIndex == 1 || blackCanvasIndex == 7) {
							if(blackCanvasIndex == 1) {
								media.playMusic(0);
							} else {
								if(round == 4 || round == 8 || round == 11 || round == 14 || round == 17 || round == 20) {
									media.playMusic(3);
								} else {
									media.playMusic(2);
								}
							}
						} else {
							media.playMusic(1);
						}
					} else {
						media.stopMusic();
						media.playMusic(4);
					}
					canvasIndex = blackCanvasIndex;
				}
			} else {
				// Fade-in: after a switch to loading, alpha snaps to 0; otherwise it drops by 25
				// per tick. When idle, this branch just keeps blackAlpha at 0.
				if(blackCanvasIndex == 6) {
					blackAlpha = 0;
				} else {
					blackAlpha -= 25;
					if(blackAlpha <= 0) blackAlpha = 0;
				}
			}
			
		} else {
			option.upDate();
		}
		
	}
	
	/**
	 * Screens 0, -1 and -11 have no case here, so they show only the black background. Overlay
	 * layers are drawn after each screen so they appear on top.
	 */
	public void _onDraw() {
		
		paint.setColor(BACK_COLOR);			//设置背景颜色
		
		//绘制
		switch(canvasIndex) {
			case -50:		//关于
				about.draw(pen, paint);
			break;
			case 1:			//菜单
				menu.draw(pen, paint);
				tips.draw(pen, paint);
			break;
			case 2:			//玩家选择
				choseplayer.draw(pen, paint);
				drawGoldGemstone();
				helperphoto.draw(pen, paint);
				helper.draw(pen, paint);
				tips.draw(pen, paint);
				appreciation.draw(pen, paint);
			break;
			case 3:			//关卡选择
				choseround.draw(pen, paint);
				drawGoldGemstone();
				helperphoto.draw(pen, paint);
				helper.draw(pen, paint);
				tips.draw(pen, paint);
				appreciation.draw(pen, paint);
			break;
			case 4:			//升级界面
				upgrade.draw(pen, paint);
				drawGoldGemstone();
				helperphoto.draw(pen, paint);
				helper.draw(pen, paint);
				tips.draw(pen, paint);
				appreciation.draw(pen, paint);
			break;
			case 5:			//商店界面
				store.draw(pen, paint);
				storeGoldNum.draw(pen, paint);
				storeGemstoneNum.draw(pen, paint);
				helperphoto.draw(pen, paint);
				helper.draw(pen, paint);
				tips.draw(pen, paint);
				appreciation.draw(pen, paint);
			break;
			case 6:			//加载界面
				if(loading != null) {
					loading.draw(pen, paint);
					tips.draw(pen, paint);
				}
			break;
			case 7:			//游戏界面
				bg.draw(pen, paint);
				npcmanager.draw(pen, paint);
				effectmanager.draw(pen, paint);
				ui.draw(pen, paint);
				level.draw(pen, paint);
				tips.draw(pen, paint);
				helper.draw(pen, paint);
				if(storybattle.enable) storybattle.draw(pen, paint);
			break;
			case 8:			//开头故事界面
				story.draw(pen, paint);
			break;
			case 10:		//帮助界面
				Tools.paintAll(pen, help, 0, 0, 0, 0, 0, 1, false, 0, paint);
			break;
		}
		
		//设置
		option.draw(pen, paint);

		//过度
		paint.setAlpha(blackAlpha);
		pen.drawRect(new Rect(0, 0, SCREEN_WIDTH, SCREEN_HIGHT), paint);
		// Resets the shared paint so the next frame starts from default settings rather than the
		// overlay alpha.
		paint.reset();
	}
	
	/**
	 * Also advances the blink: alpha rises 15 per frame (17 frames to 255), falls 20 per frame (13
	 * frames to 0), and stays at 0 until addtime passes 30, about 31 frames, before rising again.
	 */
	public void drawGoldGemstone() {
		Tools.paintAll(pen, goldbg, 110, 36, 0, goldbg.getWidth() / 2, goldbg.getHeight() / 2, 1.1f, false, 0, paint);
		
		goldNum.draw(pen, paint);
		gemstoneNum.draw(pen, paint);
		
		if(adddown) {
			addAlpha += 15;
			if(addAlpha >= 255) {
				addAlpha = 255;
				adddown = false;
			}
		} else {
			addAlpha -= 20;
			if(addAlpha <= 0) {
				addAlpha = 0;
				addtime++;
			}
		}
		
		if(addtime > 30) {
			adddown = true;
			addtime = 0;
		}
		
		paint.setAlpha(addAlpha);
		// The blinking add[1] is drawn at the animated alpha; paint is then reset so add[0] is
		// drawn fully opaque at the same centre.
		Tools.paintAll(pen, add[1], 185, 36, 0, add[1].getWidth() / 2, add[1].getHeight() / 2, 0.5f, false, 0, paint);
		paint.reset();
		Tools.paintAll(pen, add[0], 185, 36, 0, add[0].getWidth() / 2, add[0].getHeight() / 2, 0.5f, false, 0, paint);
	}
	
	/**
	 * Aims for 30 ms per frame by sleeping the remainder. countTime adds 30 per slept frame or the
	 * real time when a frame overruns; with every frame fast, 34 frames reach 1020 ≥ 1000 and fps
	 * becomes 34.
	 */
	@Override
	public void run() {
		
		//画面帧: 每帧30毫秒
		int countNum = 0;	//帧的累加
		int countTime = 0;	//时间的累加
		
		while(true) {
			try {
				if(!isPause) {
					long startTime = System.currentTimeMillis();
					upDate();
					if(_holder != null) {
						// The buffer is redrawn and posted only when a surface canvas was
						// obtained; a null canvas skips drawing that frame but the game state has
						// already advanced.
						Canvas canvas = _holder.lockCanvas(null);
						if(setAA && canvas != null) canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
						if(canvas != null) lastDraw();
						if(canvas != null) {
							canvas.drawBitmap(huan_chong, oldRect, newRect, paint);
							_holder.unlockCanvasAndPost(canvas);
						}
					}
					long endTime = System.currentTimeMillis();
					countNum++;
					if(30L - (endTime - startTime) > 0) {
						Thread.sleep(30L - (endTime - startTime));
						countTime += 30;
					} else countTime += (endTime - startTime);
					
					if(countTime >= 1000) { //1秒
						fps = countNum;
						countNum = 0;
						countTime = 0;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	//触屏
	public void touchDown(int _x, int _y) {
		
		atx = autoX(_x);
		aty = autoY(_y);
		
		if(!option.enable) {
		
			//确认触屏			
			if(blackAlpha == 0) {
				switch(canvasIndex) {
					case -1:
						// Returns to the screen stored by MID directly, without a fade.
						canvasIndex = MID.get().getOldCanvas();
					break;
					case 1:		//菜单
						menu.touchDown(atx, aty);
					break;
					case 2:		//玩家选择
						if(appreciation.enable) {
							appreciation.touchDown(atx, aty);
						} else {
							if(tips.enable) {
								tips.touchDown(atx, aty);
							} else {
								if(helper.enable) {
									helper.touchDown(atx, aty);
								} else {
									choseplayer.touchDown(atx, aty);
									helperphoto.touchDown(atx, aty);
								}
							}
						}
					break;
					case 3:		//关卡选择
						if(appreciation.enable) {
							appreciation.touchDown(atx, aty);
						} else {
							if(tips.enable) {
								tips.touchDown(atx, aty);
							} else {
								if(helper.enable) {
									helper.touchDown(atx, aty);
								} else {
									choseround.touchDown(atx, aty);
									helperphoto.touchDown(atx, aty);
								}
							}
						}
					break;
					case 4:		//升级
						if(appreciation.enable) {
							appreciation.touchDown(atx, aty);
						} else {
							if(tips.enable) {
								tips.touchDown(atx, aty);
							} else {
								if(helper.enable) {
									helper.touchDown(atx, aty);
								} else {
									upgrade.touchDown(atx, aty);
									helperphoto.touchDown(atx, aty);
								}
							}
						}
					break;
					case 5:		//商店
						if(appreciation.enable) {
							appreciation.touchDown(atx, aty);
						} else {
							if(tips.enable) {
								tips.touchDown(atx, aty);
							} else {
								if(helper.enable) {
									helper.touchDown(atx, aty);
								} else {
									store.touchDown(atx, aty);
									helperphoto.touchDown(atx, aty);
								}
							}
						}
					break;
					case 6:		//加载
						if(tips.enable) {
							tips.touchDown(atx, aty);
						} else {
							if(loading != null) {
								loading.touchDown(atx, aty);
							}
						}
					break;
					case 7:		//游戏里
						if(storybattle.enable) {
							storybattle.touchDown(atx, aty);
						} else {
							if(!helper.enable) {
								// The third rectangle is (274, 409) to (331, 462); touches there
								// or in callorItem go to level, and all other touches go to
								// npcmanager.
								if(callorItem[0].contains(atx, aty) || callorItem[1].contains(atx, aty) || new RectF(548 / 2, 818 / 2, 662 / 2, 924 / 2).contains(atx, aty)) {
									level.touchDown(atx, aty);
								} else {
									npcmanager.touchDown(atx, aty);
								}
							} else {
								helper.touchDown(atx, aty);
							}
						}
					break;
					case 8:		//开头故事界面
						story.touchDown(atx, aty);
					break;
				}
			}
		} else {
			option.touchDown(atx, aty);
		}
		
	}
	
	/**
	 * On screens 2 to 4, the addbar check runs after the normal dispatch, even when tips or helper
	 * handled the release. Screen 10 fades back to the menu on any release.
	 */
	public void touchUp(int _x, int _y) {
		
		atx = autoX(_x);
		aty = autoY(_y);
		
		if(!option.enable) {
		
			if(blackAlpha == 0) {
				switch(canvasIndex) {
					case -50:
						about.touchUp(atx, aty);
					break;
					case 1:		//菜单
						menu.touchUp(atx, aty);
					break;
					case 2:		//玩家选择
						if(tips.enable) {
							tips.touchUp(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchUp(atx, aty);
							} else {
								choseplayer.touchUp(atx, aty);
								helperphoto.touchUp(atx, aty);
							}
						}
						
						if(addbar.contains(atx, aty)) {
							get().media.playSound(0);
							appreciation.enable = true;
						}
					break;
					case 3:		//关卡选择
						if(tips.enable) {
							tips.touchUp(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchUp(atx, aty);
							} else {
								choseround.touchUp(atx, aty);
								helperphoto.touchUp(atx, aty);
							}
						}
						
						if(addbar.contains(atx, aty)) {
							get().media.playSound(0);
							appreciation.enable = true;
						}
					break;
					case 4:		//升级
						if(tips.enable) {
							tips.touchUp(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchUp(atx, aty);
							} else {
								upgrade.touchUp(atx, aty);
								helperphoto.touchUp(atx, aty);
							}
						}
						
						if(addbar.contains(atx, aty)) {
							get().media.playSound(0);
							appreciation.enable = true;
						}
					break;
					case 5:		//商店
						if(tips.enable) {
							tips.touchUp(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchUp(atx, aty);
							} else {
								store.touchUp(atx, aty);
								helperphoto.touchUp(atx, aty);
							}
						}
					break;
					case 6:		//加载
						if(tips.enable) {
							tips.touchUp(atx, aty);
						} else {
							if(loading != null) {
								loading.touchUp(atx, aty);
							}
						}
					break;
					case 7:		//游戏里
						if(storybattle.enable) {
							storybattle.touchUp(atx, aty);
						} else {
							if(!helper.enable) {
								// Both receive the release, npcmanager first, unlike touchDown
								// which routes to one of them.
								npcmanager.touchUp(atx, aty);
								level.touchUp(atx, aty);
							} else {
								helper.touchUp(atx, aty);
							}
						}
					break;
					case 8:		//开头故事界面
						story.touchUp(atx, aty);
					break;
					case 10:
						changeCanvas(1);
					break;
				}
			}
			
		} else {
			option.touchUp(atx, aty);
		}
	}
	
	/**
	 * In battle, drags are routed using only the two callorItem rectangles, not the third
	 * rectangle that touchDown also checks.
	 */
	public void touchMove(int _x, int _y) {
		
		atx = autoX(_x);
		aty = autoY(_y);
		
		if(!option.enable) {
		
			if(blackAlpha == 0) {
				switch(canvasIndex) {
					case 1:		//菜单
						menu.touchMove(atx, aty);
					break;
					case 2:		//玩家选择
						if(tips.enable) {
							tips.touchMove(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchMove(atx, aty);
							} else {
								choseplayer.touchMove(atx, aty);
								helperphoto.touchMove(atx, aty);
							}
						}
					break;
					case 3:		//关卡选择
						if(tips.enable) {
							tips.touchMove(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchMove(atx, aty);
							} else {
								choseround.touchMove(atx, aty);
								helperphoto.touchMove(atx, aty);
							}
						}
					break;
					case 4:		//升级
						if(tips.enable) {
							tips.touchMove(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchMove(atx, aty);
							} else {
								upgrade.touchMove(atx, aty);
								helperphoto.touchMove(atx, aty);
							}
						}
					break;
					case 5:		//商店
						if(tips.enable) {
							tips.touchMove(atx, aty);
						} else {
							if(helper.enable) {
								helper.touchMove(atx, aty);
							} else {
								store.touchMove(atx, aty);
								helperphoto.touchMove(atx, aty);
							}
						}
					break;
					case 6:		//加载
						if(tips.enable) {
							tips.touchMove(atx, aty);
						} else {
							if(loading != null) {
								loading.touchMove(atx, aty);
							}
						}
					break;
					case 7:		//游戏里
						if(storybattle.enable) {
							storybattle.touchMove(atx, aty);
						} else {
							if(!helper.enable) {
								if(callorItem[0].contains(atx, aty) || callorItem[1].contains(atx, aty)) {
									level.touchMove(atx, aty);
								} else {
									npcmanager.touchMove(atx, aty);
								}
							} else {
								helper.touchMove(atx, aty);
							}
						}
					break;
					case 8:		//开头故事界面
						story.touchMove(atx, aty);
					break;
				}
			}
		} else {
			option.touchMove(atx, aty);
		}
	}

	/**
	 * 获取在哪里游戏的Canvas (方便控制外面)
	 * @return
	 */
	public static MC get() {
		return mmc;
	}
	
	/**
	 * 初始化画笔
	 */
	public void initCanvas() {
		paint = new Paint();
		pen = new Canvas();	//必须有
		huan_chong = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HIGHT, Bitmap.Config.ARGB_8888);
		
		//获取手机屏幕分辨率
		windowW = MID.get().getWindowManager().getDefaultDisplay().getWidth();
		windowH = MID.get().getWindowManager().getDefaultDisplay().getHeight();
		
		pen.setBitmap(huan_chong);
		oldRect = new Rect(0, 0, SCREEN_WIDTH, SCREEN_HIGHT);
		newRect = new Rect(0, 0, windowW, windowH);
		cameraX = 0;
		cy = 0;
		fps = 0;
		isPause = false;
	}
	public void initBackGound() {
		paint.setColor(BACK_COLOR);
		pen.drawRect(0, 0, SCREEN_WIDTH, SCREEN_HIGHT, paint);
		paint.reset();
	}
	public void lastDraw() {
		initBackGound();
		_onDraw();		//自己的绘制
		paintFps();
		paint.reset();
	}
	
	/**
	 * Multiplies before dividing to keep precision: on a 1280-wide window, x 640 gives
	 * 640*800/1280 = 400, and integer division truncates.
	 */
	public int autoX(int oldX) {
		return oldX * SCREEN_WIDTH / windowW;
	}
	/**
	 * Same scaling for height: on a 720-high window, y 360 gives 360*480/720 = 240.
	 */
	public int autoY(int oldY) {
		return oldY * SCREEN_HIGHT / windowH;
	}
	
	private int windowW;
	private int windowH;
	/**
	 * Draws nothing; with SHOW_FPS false no frame rate is shown.
	 */
	public void paintFps() {
	}
	
	//限制镜头的范围
	public void screenCX() {
		if(cameraX > SCREEN_CXMIN) {
			cameraX = SCREEN_CXMIN;
		}
		if(cameraX < SCREEN_CXMAX) {
			cameraX = SCREEN_CXMAX;
		}
	}
	public void screenCY() {
		if(cy > SCREEN_CYMIN) {
			cy = SCREEN_CYMIN;
		}
		if(cy < SCREEN_CYMAX) {
			cy = SCREEN_CYMAX;
		}
	}
	//次方法专门用于每个界面初始化位置的时候设置
	public void setCXY(int _cx, int _cy) {
		cameraX = _cx;
		screenCX();
		screenCY();
	}
	/**
	 * Offsets cameraX by _cx before clamping; _cy is ignored here as well.
	 */
	public void changeCXY(int _cx, int _cy) {
		cameraX += _cx;
		screenCX();
		screenCY();
	}
	
	public void exit() {
	}
	
	//读取游戏的数据
	public void loadAll() {
	}
	//保存游戏的数据
	public void saveAll() {
	}
	
	/**
	 * Stops both updating and drawing; the thread keeps running, and restartGame resumes it.
	 */
	public void pauseGame() {
		isPause = true;
	}
	
	public void restartGame() {
		isPause = false;
	}
	
}
