package dorvonia;

/**
 * One promoted app from the config's applist or specialapplist. The package name doubles as the
 * tag that the start screen's cards carry.
 */
public class AppItem
{
    final int code;
    final String title, packageName, image, buttonColor;

    AppItem(int code, String title, String packageName, String image, String buttonColor)
    {
        this.code = code;
        this.title = title;
        this.packageName = packageName;
        this.image = image;
        this.buttonColor = buttonColor;
    }

    public String getTitle()
    {
        return title;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getImagePath()
    {
        return image;
    }

    public String getImage()
    {
        return image;
    }

    public String getTag()
    {
        return packageName;
    }
}
