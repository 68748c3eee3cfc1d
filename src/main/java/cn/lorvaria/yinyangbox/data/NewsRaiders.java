package cn.lorvaria.yinyangbox.data;

/**
 * One article or gift pack of a list answer.
 */
public class NewsRaiders {
	private int aid;
	private String title;
	/**
	 * litpic is the picture URL given to the image cache. aid picks the detail page.
	 */
	private String litpic;

	public NewsRaiders(int aid, String title, String litpic) {
		this.aid = aid;
		this.title = title;
		this.litpic = litpic;
	}

	public int getAid() {
		return aid;
	}

	public String getTitle() {
		return title;
	}

	public String getLitpic() {
		return litpic;
	}
}
