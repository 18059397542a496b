/*
 * Runnable that, when run, calls ForegroundActions.runWhenForeground or runWhenBackground for its
 * owner, depending on AppStateManager's foreground state at that moment.
 */
package unnamed;

/**
 * 根据当前状态执行相应操作
 * 程序在前台时执行前台操作，否则执行后台操作
 */
public class ConditionalRunnable implements Runnable{
	public final ForegroundActions owner;
	
	public ConditionalRunnable(ForegroundActions owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		if(AppStateManager.getInstance().isForeground())ForegroundActions.runWhenForeground(owner);
		else ForegroundActions.runWhenBackground(owner);
	}

}
