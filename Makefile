FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R_JAVA = src/main/java/com/sellerex/books3339/R.java

.PHONY: all
all:
	mkdir -p target/classes target/public/values
	javac -d target/classes $(R_JAVA)
	awk 'BEGIN { print "<resources>" } /class [a-z]+ / { type = $$5 } /int / { sub(/;/, ""); print "<public type=\"" type "\" name=\"" $$4 "\" id=\"" $$6 "\" />" } END { print "</resources>" }' $(R_JAVA) > target/public/values/public.xml
	aapt2 compile -o target target/public/values/public.xml
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I $(FRAMEWORK) --manifest src/main/AndroidManifest.xml -o target/app.ap_ target/res.zip target/values_public.arsc.flat
	for id in $$(sed -n 's/.*type="id" name="\([^"]*\)".*/\1/p' target/public/values/public.xml); do grep -rq "@+id/$$id\"" src/main/res || { echo "no view has id/$$id"; exit 1; }; done
