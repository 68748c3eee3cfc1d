package cn.lorvaria.yinyangbox.data;

/**
 * One recommended app: its market id, name, icon URL and download token.
 */
public class AppListItemData {
	private int id;
	private String name;
	private String imageUrl;
	/**
	 * The token goes into the download URL together with the id.
	 */
	private String token;

	public AppListItemData(int id, String name, String imageUrl, String token) {
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
		this.token = token;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getToken() {
		return token;
	}
}
