package main.smart.bus.mine.viewModel;

import main.smart.bus.common.base.BaseOldViewModel;

/** The reminder settings live in AppInitHelper; the screen's view model holds nothing more. */
public class SiteWarnViewModel extends BaseOldViewModel {
}
